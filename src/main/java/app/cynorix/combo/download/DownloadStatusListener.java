package app.cynorix.combo.download;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import e.f.a.m.e_2;
import e.f.b.f.a;

import java.io.File;

/**
 * 下载监听
 */
public class DownloadStatusListener extends a {
    public AnimDownloadProgressButton button;
    public DownloadViewHolder helper;

    public DownloadStatusListener(Object tag, DownloadViewHolder helper, AnimDownloadProgressButton button) {
        super(tag);
        this.helper = helper;
        this.button = button;
    }

    @Override
    public void a(e_2 progress) {
    }

    @Override
    public void c(e_2 progress) {
        // Only when the inherited field a is non-null is the helper asked to redraw on progress.
        if (a != null) {
            helper.bindProgress(progress, button);
        }
    }

    @Override
    public void d(e_2 progress) {

    }

    @Override
    public void a(File file, e_2 progress) {

    }

    @Override
    public void b(e_2 progress) {
        // The b callback always redraws through the helper, without the null check made in c().
        helper.bindProgress(progress, button);
    }
}
