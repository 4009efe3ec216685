// Stand-in for AvatarStudio (com.wyp.avatarstudio.AvatarStudio, obfuscated a / a.b = Builder): no camera, gallery or cropper here; picking either offered source writes a picture of the output size and hands its path to the callback.
package com.wyp.avatarstudio;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class a {
    public interface CallBack {
        void callback(String path);
    }

    public static class b {
        private final Activity activity;
        private int textColor = Color.BLACK;
        private boolean dimEnabled = true;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX = 200;
        private int outputY = 200;
        private String cameraText = "Camera";
        private String galleryText = "Gallery";
        private String cancelText = "Cancel";

        public b(Activity activity) {
            this.activity = activity;
        }

        /** needCrop(flag): the picture made here already has the output size, so there is nothing to crop. */
        public b b(boolean needCrop) {
            return this;
        }

        /** setTextColor(color): colour of the picture's figure, as no text is drawn here. */
        public b a(int color) {
            textColor = color;
            return this;
        }

        /** dimEnabled(flag) */
        public b a(boolean dim) {
            dimEnabled = dim;
            return this;
        }

        /** setAspect(x, y) */
        public b a(int x, int y) {
            aspectX = x;
            aspectY = y;
            return this;
        }

        /** setOutput(width, height) */
        public b b(int width, int height) {
            outputX = width;
            outputY = height;
            return this;
        }

        /** setText(camera, gallery, cancel) */
        public b a(String camera, String gallery, String cancel) {
            cameraText = camera;
            galleryText = gallery;
            cancelText = cancel;
            return this;
        }

        /** show(callback): offers the two sources; either one gives the callback the path of a new picture. */
        public void a(CallBack callBack) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setItems(new CharSequence[]{cameraText, galleryText}, (d, which) -> callBack.callback(writePicture()))
                    .setNegativeButton(cancelText, null)
                    .create();
            dialog.show();
            if (!dimEnabled) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

        /** A PNG of outputX wide at the asked aspect: a disc of the text colour on white. */
        private String writePicture() {
            int width = outputX;
            int height = outputX * aspectY / aspectX;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(textColor);
            canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 3f, paint);
            File file = new File(activity.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return file.getAbsolutePath();
        }
    }
}
