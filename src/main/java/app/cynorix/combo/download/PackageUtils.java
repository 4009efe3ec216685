/*
 * Helpers around APK files and the Android package manager. They install a downloaded APK through
 * a view intent, launch or uninstall an app, and read a channel marker from this app's own APK
 * entries. They also check installed apps by package name or by label, and delete a file with
 * toast feedback. The methods share no state; each takes a Context and uses its package manager or
 * starts an activity from it.
 */
package app.cynorix.combo.download;

import app.cynorix.combo.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PackageUtils {
    /**
     * 安装应用
     *
     * @param context
     * @param file
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The new-task flag is needed because the context passed in need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A missing file only shows a toast and returns, so no intent is started.
        if (!file.exists()) {
            ToastUtil.show(context, "文件已删除,请重新下载！");
            return;
        }
        //判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //provider authorities
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            //Granting Temporary Permissions to a URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Before Android 7.0 the plain file URI is passed directly.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);

    }

    /**
     * 传入apk路径 打开该应用
     */
    public void launchApk(Context context, String apkPath) {
        // getApkPackageName returns null for an archive it cannot parse; then nothing is launched.
        String packageName = getApkPackageName(context, apkPath);
        // A parsed package that has no launcher activity also yields a null intent, and nothing is
        // started.
        Intent intent = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }



    /**
     * 判断是否安装了应用
     **/
    public static boolean isApkInstalled(Context context, File file) {
        // The package name is read from the archive itself and then looked up among the installed
        // packages.
        String packageName = getApkPackageName(context, file.getAbsolutePath());
        return isPackageInstalled(context, packageName);
    }

    /**
     * 传入包名卸载应用
     */
    public static void uninstall(Context context, String packageName) {
        // ACTION_DELETE with a "package:" URI asks the system to uninstall that package.
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
        context.startActivity(intent);
    }

    /**
     * 读取META-INF中的渠道信息
     * @param context
     * @param channelStr
     * @return
     */
    public static String readChannel(Context context, String channelStr) {
        String qudao = "";
        // sourceDir is this app's own installed APK, which is opened as a zip to scan its entries.
        String apkPath = context.getApplicationInfo().sourceDir;
        String target = "META-INF/" + channelStr;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(apkPath);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // The first entry whose name starts with META-INF/ plus channelStr wins; on an
                // IOException qudao stays "" and the result is "".
                if (entryName.startsWith(target)) {
                    qudao = entryName;
                    break;
                } else {
                    qudao = "";
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // channelStr is used as a regex. For channelStr "channel_" and entry
        // "META-INF/channel_abc", the split gives ["META-INF/", "abc"], so the substring after the
        // 17-character target, "abc", is returned. An entry of exactly "META-INF/channel_" splits
        // to one element and gives "".
        String[] split = qudao.split(channelStr);
        return split.length >= 2 ? qudao.substring(target.length()) : "";
    }

    /**
     * 获取 apk的包名
     *
     * @return 解析成功则返回包名，否则返回null
     */
    public static String getApkPackageName(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        // Returns null when the path cannot be parsed as an APK.
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.applicationInfo.packageName;
        }
        return null;
    }


    /**
     * 判断某一应用是否安装了
     *
     * @param context
     * @param packageName 应用包名
     * @return
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // All installed package names are copied into a list and then checked for an exact match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * 判断是否安装了指定名称的应用
     */
    public boolean isAppNameInstalled(Context context, String appName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        String name = packages.get(0).applicationInfo.loadLabel(packageManager).toString();
        boolean tmp = false;
        // tmp is overwritten on each pass, but the loop breaks on the first label equal to
        // appName, so the result is true only when such a label exists.
        for (int i = 0; i < packages.size(); i++) {
            tmp = packages.get(i).applicationInfo.loadLabel(packageManager).toString().equals(appName);
            if (tmp) {
                break;
            }
        }
        return tmp;
    }

    /**
     * 删除文件
     */
    public boolean deleteFile(Context context, String path) {
        File file = new File(path);
        // A missing path or a directory shows a failure toast and returns false.
        if (!file.exists() || !file.isFile())
            Toast.makeText(context, "删除文件失败：" + path + "不存在！", Toast.LENGTH_SHORT).show();
        else if (file.delete()) {
            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
            return true;
        } else
            Toast.makeText(context, "删除文件" + path + "失败！", Toast.LENGTH_SHORT).show();
        return false;

    }

}
