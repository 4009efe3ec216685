package app.cynorix.combo.download;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.text.NumberFormat;

public class DownloadViewHolder extends RecyclerView.ViewHolder {
    public String name;
    public e.f.b.f.b task;
    private NumberFormat percentFormat;

    public DownloadViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTask(e.f.b.f.b task) {
        this.task = task;
    }

    // Shows the label and progress that match the download status
    public void bindProgress(e.f.a.m.e_2 progress, AnimDownloadProgressButton animDownloadProgressButton) {
        int s=progress.p;
        switch (s) {
            case 0:
                animDownloadProgressButton.a("下载",progress.h*100);
                break;
            case 1:
                animDownloadProgressButton.a("等待中",progress.h*100);
                break;
            case 2:
                animDownloadProgressButton.a(percentFormat.format(progress.h),progress.h*100);
                animDownloadProgressButton.setState(1);
                break;
            case 3:
                animDownloadProgressButton.a("继续",progress.h*100);
                break;
            case 4:
                animDownloadProgressButton.a("下载出错",progress.h*100);
                break;
            case 5:
                animDownloadProgressButton.a("安装",progress.h*100);
                break;
        }
    }
}
