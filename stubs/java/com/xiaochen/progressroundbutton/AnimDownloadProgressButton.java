// Stand-in for AnimDownloadProgressButton (com.xiaochen.progressroundbutton): only the members this app calls, over a plain TextView.
package com.xiaochen.progressroundbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A rounded button that shows one line of text and, once set to the downloading state, how far a
 * download has got: a light track with the done part filled in the button colour. The button
 * colour is the theme's colorAccent.
 */
public class AnimDownloadProgressButton extends TextView {

    private static final int STATE_DOWNLOADING = 1;
    private static final int DEFAULT_COLOR = Color.rgb(0x66, 0x99, 0xff);

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final int buttonColor;
    private float buttonRadius = -1;
    private float progress;
    private int state;

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        buttonColor = a.getColor(0, DEFAULT_COLOR);
        a.recycle();
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setClickable(true);
    }

    /** Corner radius in pixels; until set, the ends are fully round. */
    public void setButtonRadius(float radius) {
        buttonRadius = radius;
        invalidate();
    }

    /** Text size in pixels. */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public CharSequence getCurrentText() {
        return getText();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    /** Shows text and a progress of 0..100. */
    public void setProgressText(String text, float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        setText(text);
        invalidate();
    }

    /** 0 normal, 1 downloading (the progress is drawn). */
    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float radius = buttonRadius < 0 ? height / 2f : Math.min(buttonRadius, height / 2f);
        bounds.set(0, 0, width, height);
        Paint textPaint = getPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textY = height / 2f - (fm.ascent + fm.descent) / 2f;
        String text = getText().toString();

        if (state == STATE_DOWNLOADING) {
            fillPaint.setColor(buttonColor);
            fillPaint.setAlpha(0x40);
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
            textPaint.setColor(buttonColor);
            canvas.drawText(text, width / 2f, textY, textPaint);

            canvas.save();
            canvas.clipRect(0, 0, width * progress / 100f, height);
            fillPaint.setAlpha(0xff);
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
            textPaint.setColor(Color.WHITE);
            canvas.drawText(text, width / 2f, textY, textPaint);
            canvas.restore();
        } else {
            fillPaint.setColor(buttonColor);
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
            textPaint.setColor(Color.WHITE);
            canvas.drawText(text, width / 2f, textY, textPaint);
        }
    }
}
