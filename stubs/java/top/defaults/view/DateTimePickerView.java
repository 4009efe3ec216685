// Stand-in for PickerView (top.defaults.view): only the members this app calls, as year / month / day NumberPicker wheels.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/** Picks a date with three wheels (year, month, day), starting at today. */
public class DateTimePickerView extends LinearLayout {

    private static final int FIRST_YEAR = 1900;

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar today = Calendar.getInstance();
        year = wheel(FIRST_YEAR, today.get(Calendar.YEAR), today.get(Calendar.YEAR));
        month = wheel(1, 12, today.get(Calendar.MONTH) + 1);
        day = wheel(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> fitDays();
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Limits the day wheel to the length of the chosen month. */
    private void fitDays() {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(first.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The chosen date at midnight. */
    public Calendar getSelectedDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year.getValue(), month.getValue() - 1, day.getValue());
        return date;
    }
}
