// Stand-in for PickerView (top.defaults.view): only the members this app calls, over NumberPicker wheels.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel per level of a division tree, side by side: the first lists the top-level divisions,
 * each further wheel the children of the division selected to its left (shown while it has any).
 * The selection is the deepest selected division.
 */
public class DivisionPickerView extends LinearLayout {

    private final List<NumberPicker> wheels = new ArrayList<>();
    /** The divisions each visible wheel lists. */
    private final List<List<? extends Division>> columns = new ArrayList<>();

    public DivisionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDivisions(List<? extends Division> divisions) {
        showColumn(0, divisions);
    }

    /** The deepest selected division, or null while there are none. */
    public Division getSelectedDivision() {
        Division selected = null;
        for (int level = 0; level < columns.size(); level++) {
            selected = columns.get(level).get(wheels.get(level).getValue());
        }
        return selected;
    }

    /** Fills wheel `level` with divisions (selecting the first) and rebuilds the wheels right of it. */
    private void showColumn(int level, List<? extends Division> divisions) {
        while (columns.size() > level) {
            columns.remove(columns.size() - 1);
            wheels.get(columns.size()).setVisibility(GONE);
        }
        if (divisions == null || divisions.isEmpty()) {
            return;
        }
        NumberPicker wheel = wheel(level);
        String[] labels = new String[divisions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = divisions.get(i).getText();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setVisibility(VISIBLE);
        columns.add(divisions);
        showColumn(level + 1, divisions.get(0).getChildren());
    }

    private NumberPicker wheel(final int level) {
        if (level < wheels.size()) {
            return wheels.get(level);
        }
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) ->
                showColumn(level + 1, columns.get(level).get(newVal).getChildren()));
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        wheels.add(wheel);
        return wheel;
    }
}
