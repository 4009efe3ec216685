// Stand-in for ATools (com.gushenge.atools) ArcButton: a text button whose background colour is drawn with fully rounded (arc) ends.
package com.gushenge.atools.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ArcButton extends AppCompatTextView {
    private GradientDrawable arc;

    public ArcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (arc == null) {
            arc = new GradientDrawable();
        }
        arc.setColor(color);
        arc.setCornerRadius(getHeight() / 2f);
        setBackground(arc);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (arc != null) {
            arc.setCornerRadius(h / 2f);
        }
    }
}
