// Stand-in for CYDialog (com.cy.dialog.progress.ProgressDialog): a Dialog with a ProgressBar.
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
public class ProgressDialog extends Dialog {

    private final GradientDrawable box = new GradientDrawable();
    private final ProgressBar progressBar;

    public ProgressDialog(Context context) {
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

    /** The colour of the box around the progress bar. */
    public ProgressDialog color_iv(int color) {
        box.setColor(color);
        return this;
    }

    /** The colour behind the spinning ring. */
    public ProgressDialog color_bg_progress(int color) {
        progressBar.setBackgroundColor(color);
        return this;
    }

    /** The ring takes the first colour. */
    public ProgressDialog colors_progress(int[] colors) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        return this;
    }
}
