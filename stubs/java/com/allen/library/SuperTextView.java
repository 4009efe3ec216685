// Stand-in for SuperTextView (com.allen.library): only the members this app calls, over a row of plain views.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row: left icon, left text and, when android:checkable="true", a CheckBox at the right end.
 * Read from the layout: android:src (left icon), android:text (left text), android:checkable.
 */
public class SuperTextView extends LinearLayout {

    private final ImageView leftIcon;
    private final TextView leftText;
    private final CheckBox checkBox;

    /** The row-click listener. */
    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    /** The check box listener. */
    public interface OnCheckBoxCheckedChangeListener extends CompoundButton.OnCheckedChangeListener {
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        leftIcon = new ImageView(context);
        // The left icon, left text and check box come only from the platform attributes
        // android:src, android:text and android:checkable. The library sets these from its own
        // attributes instead, such as sLeftTextString and sLeftIconRes, which this stub does not
        // read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        leftIcon.setImageDrawable(a.getDrawable(0));
        a.recycle();
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        addView(leftIcon, iconParams);

        leftText = new TextView(context);
        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftText.setText(a.getText(0));
        a.recycle();
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        checkBox = new CheckBox(context);
        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checkable});
        checkBox.setVisibility(a.getBoolean(0, false) ? VISIBLE : GONE);
        a.recycle();
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftText.setText(text);
        return this;
    }

    public ImageView getLeftIconIV() {
        return leftIcon;
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(view -> listener.onClickListener(this));
        return this;
    }

    public SuperTextView setCheckBoxCheckedChangeListener(OnCheckBoxCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
        return this;
    }

    public SuperTextView setCbChecked(boolean checked) {
        checkBox.setChecked(checked);
        return this;
    }

    public boolean getCbisChecked() {
        return checkBox.isChecked();
    }
}
