// Stand-in for AvatarStudio (com.wyp.avatarstudio.AvatarStudio): no camera, gallery or cropper here; picking either offered source writes a picture of the output size and hands its path to the callback.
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

public class AvatarStudio {
    public interface CallBack {
        void callback(String path);
    }

    public static class Builder {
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

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The picture made here already has the output size, so there is nothing to crop. */
        public Builder needCrop(boolean needCrop) {
            return this;
        }

        /** Colour of the picture's figure, as no text is drawn here. */
        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        public Builder dimEnabled(boolean dim) {
            dimEnabled = dim;
            return this;
        }

        public Builder setAspect(int x, int y) {
            aspectX = x;
            aspectY = y;
            return this;
        }

        public Builder setOutput(int width, int height) {
            outputX = width;
            outputY = height;
            return this;
        }

        public Builder setText(String camera, String gallery, String cancel) {
            cameraText = camera;
            galleryText = gallery;
            cancelText = cancel;
            return this;
        }

        /** Offers the two sources; either one gives the callback the path of a new picture. */
        public void show(CallBack callBack) {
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
