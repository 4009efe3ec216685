// Stand-in for NiceSpinner (org.angmarch.views): only the members this app calls, over a TextView and a ListPopupWindow.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected entry; a tap opens a drop-down list of the entries, and picking one shows it
 * and tells the listener (only user picks are reported).
 */
public class NiceSpinner extends TextView {

    private final List<String> items = new ArrayList<>();
    private final ListPopupWindow popup;
    private final ArrayAdapter<String> adapter;
    private OnSpinnerItemSelectedListener listener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setText(items.get(position));
            popup.dismiss();
            if (listener != null) {
                listener.onItemSelected(NiceSpinner.this, view, position, id);
            }
        });
        setOnClickListener(v -> popup.show());
    }

    /** Replaces the entries and shows the first one. */
    public void attachDataSource(List<String> dataset) {
        items.clear();
        items.addAll(dataset);
        adapter.notifyDataSetChanged();
        setText(items.get(0));
    }

    /** Shows the entry at that index as the selected one. */
    public void setSelectedIndex(int position) {
        setText(items.get(position));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }
}
