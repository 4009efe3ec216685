// Stand-in for CYDialog (com.cy.dialog.progress): ProgressDialog under the obfuscated name the callers write, a Dialog with a ProgressBar.
package com.cy.dialog.progress;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A small rounded box with a spinning ProgressBar in the middle of the screen. */
public class b extends Dialog {

    private final GradientDrawable box = new GradientDrawable();
    private final ProgressBar progressBar;

    public b(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        box.setCornerRadius(8 * density);
        box.setColor(Color.WHITE);

        int padding = (int) (16 * density);
        FrameLayout content = new FrameLayout(context);
        content.setPadding(padding, padding, padding, padding);
        content.setBackground(box);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        content.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(content);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** color_iv: the colour of the box around the progress bar. */
    public b d(int color) {
        box.setColor(color);
        return this;
    }

    /** color_bg_progress: the colour behind the spinning ring. */
    public b c(int color) {
        progressBar.setBackgroundColor(color);
        return this;
    }

    /** colors_progress: the ring takes the first colour. */
    public b a(int[] colors) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        return this;
    }
}
