/*
 * Serializable record of a download's url, title and file name, stored on a task as extra1; salt
 * is random 0 to 99.
 */
package app.cynorix.combo.download;

import java.io.Serializable;
import java.util.Random;

public class DownloadTaskInfo implements Serializable {

    private static final long serialVersionUID = 2072893447591548402L;

    public String url;

    public String title;
    public String fileName;             //下载后的app文件名称

    public int salt = new Random().nextInt(100);
}
