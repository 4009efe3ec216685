package app.cynorix.combo.download;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import e.f.a.m.e_2;
import e.f.b.f.a;

import java.io.File;
import java.text.NumberFormat;

/**
 * Drives an AnimDownloadProgressButton from a task's state code p; only c() does any work, the
 * other callbacks are left empty.
 */
public class ProgressButtonListener extends a {
    private AnimDownloadProgressButton button;
    private NumberFormat percentFormat;

    public ProgressButtonListener(Object tag, AnimDownloadProgressButton button) {
        super(tag);
        this.button = button;

        // Percent format with at least two fraction digits, so a fraction h of 0.1234 reads as
        // "12.34%".
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);
    }

    @Override
    public void a(e_2 task) {
    }

    @Override
    public void c(e_2 task) {
        String message = "onProgress: " + task.h * 100;
        // State codes seen here: 0 and 3 show resume, 1 waiting, 2 live progress, 4 error, 5
        // install; any other code also shows resume.
        switch (task.p) {
            case 4:
                button.setCurrentText("下载出错");
                break;
            case 5:
                button.setCurrentText("安装");
                break;
            case 0:
                button.setCurrentText("继续");
                break;
            case 3:
                button.setCurrentText("继续");
                break;
            case 1:
                button.setCurrentText("等待中");
                break;
            case 2:
                // h is a 0 to 1 fraction, so it is scaled by 100 for the bar while the label
                // formats the raw fraction.
                button.a(percentFormat.format(task.h), task.h * 100);
                button.setState(1);
                break;
            default:
                button.setCurrentText("继续");
                break;
        }
    }

    @Override
    public void d(e_2 task) {

    }

    @Override
    public void a(File file, e_2 task) {
    }

    @Override
    public void b(e_2 task) {
    }
}
