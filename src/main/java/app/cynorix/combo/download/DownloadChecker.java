/*
 * Reports whether any saved download task has a progress tag equal to the given title. It restores
 * every task recorded in OkGo's download database through OkDownload and scans their tags.
 */
package app.cynorix.combo.download;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.List;

public class DownloadChecker {
    public boolean hasTask(String title){
        List<DownloadTask> list= OkDownload.restore(DownloadManager.getInstance().getAll());
        boolean result=false;
        if (!list.isEmpty()){
            // The first match stops the scan; with no stored tasks the method returns false.
            for (int i = 0; i < list.size(); i++) {
                if (title.equals(list.get(i).progress.tag)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
