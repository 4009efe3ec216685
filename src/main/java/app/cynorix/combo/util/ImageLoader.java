/*
 * Loads a bitmap for a URL from a soft-reference memory cache, then from a fixed app-data folder,
 * and otherwise downloads it. A cache or disk hit is returned at once. Otherwise null is returned,
 * and a background thread fetches the image through HttpUtil, stores it in memory, posts it to the
 * listener through a Handler and writes it to disk as PNG.
 */
package app.cynorix.combo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能：根据URL加载图片
 * 1.见到过的图片自动保存在缓存中
 */
public class ImageLoader {
    /**
     * Keyed by the full URL; a bitmap the system reclaims leaves its entry in place, but the entry
     * then yields null.
     */
    private ConcurrentHashMap<String, SoftReference<Bitmap>> memoryCache = null;

    // 利用回调实现图片的异步加载
    public interface OnImageLoadedListener {
        void onImageLoaded(ImageView imageView, Bitmap bitmap);
    }

    public ImageLoader() {
        memoryCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
    }

    public Bitmap loadBitmap(final ImageView imageView, final String url,
                             final OnImageLoadedListener listener) {
        // 只有第一次从网络加载，之后从cache中取
        if (memoryCache.containsKey(url)) {

            // A key whose bitmap was reclaimed skips the disk check and goes straight to a new
            // download.
            Bitmap bitmap = memoryCache.get(url).get();
            if (bitmap != null) {
                return bitmap;
            }
        } else {
            int i = 0;
            // Disk files are named by the URL's last path segment, so two URLs ending in the same
            // name share one file.
            String filename = url.substring(url.lastIndexOf("/") + 1);
            File fpath = new File("/data/data/a1617wan.cynorix.combo/games/"
                    + filename);
            File[] files = new File("/data/data/a1617wan.cynorix.combo/games/")
                    .listFiles();

            if (files != null) {
                for (i = 0; i < files.length; i++) {

                    if (filename.equals(files[i].getName())) {
                        break;

                    }
                }
                // A zero-length file is removed; length is also 0 when the file is absent, and
                // deleting it then does nothing.
                if (fpath.length() == 0) {
                    fpath.delete();
                }
                // A name match is decoded on the calling thread and returned without being added
                // to memoryCache.
                if (i < files.length) {
                    return BitmapFactory
                            .decodeFile("/data/data/a1617wan.cynorix.combo/games/"
                                    + filename);

                }
            }
        }
        // The no-argument Handler binds to the calling thread's Looper, so loadBitmap must be
        // called on a thread that has one, and the listener runs on that thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                listener.onImageLoaded(imageView, (Bitmap) msg.obj);
            }
        };

         new Thread() {
         @Override
         public void run() {
                             Bitmap bm = BitmapFactory.decodeStream(HttpUtil
                     .openStream(url));

                             // The entry is stored even when the download failed, and the listener
                             // then gets a null bitmap.
                             memoryCache.put(url, new SoftReference<Bitmap>(
                     bm));
            Message msg = handler.obtainMessage(0, bm);
            handler.sendMessage(msg);

            if (bm == null) {
                return;
            }

                         File f = new File(
                     "/data/data/a1617wan.cynorix.combo/games/");
            if (!f.exists()) {
                f.mkdirs();
            }

                         File file = new File(
                     "/data/data/a1617wan.cynorix.combo/games/"

                                     + url.substring(url.lastIndexOf("/") + 1));
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e1) {

                    e1.printStackTrace();
                }
            }

             FileOutputStream fos;
            try {
                 fos = new FileOutputStream(file);
                 // PNG is lossless, so the quality argument 30 is ignored.
                 bm.compress(Bitmap.CompressFormat.PNG, 30, fos);
                 fos.close();
             } catch (FileNotFoundException e) {

                e.printStackTrace();
             } catch (IOException e) {

                e.printStackTrace();
             }

         }
         }.start();
        return null;
    }
}
