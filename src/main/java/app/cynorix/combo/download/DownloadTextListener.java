package app.cynorix.combo.download;

import android.widget.TextView;

import e.f.a.m.e_2;
import e.f.b.f.a;

import java.io.File;
import java.text.NumberFormat;

/**
 * 描述：带TextView的下载监听
 */
public class DownloadTextListener extends a {
    /**
     * Same format as ProgressButtonListener; percentFormat is set up but not used in c().
     */
    private NumberFormat percentFormat;
    private TextView textView;

    public DownloadTextListener(Object tag, TextView textView) {
        super(tag);
        this.textView = textView;

        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);
    }


    @Override
    public void c(e_2 progress) {
        // Same code-to-label mapping as ProgressButtonListener, except 2 shows a fixed "下载中" label
        // instead of a percentage.
        switch (progress.p) {
            case 4:
                textView.setText("下载出错");
                break;
            case 5:
                textView.setText("安装");
                break;
            case 0:
                textView.setText("继续");
                break;
            case 3:
                textView.setText("继续");
                break;
            case 1:
                textView.setText("等待中");
                break;
            case 2:
                textView.setText("下载中");
                break;
            default:
                textView.setText("继续");
                break;
        }
    }

    @Override
    public void a(e_2 progress) {
    }

    @Override
    public void a(File file, e_2 progress) {
    }

    @Override
    public void b(e_2 progress) {
    }

    @Override
    public void d(e_2 progress) {
    }

}
