/*
 * Builds all of its content in setAdapter. A fresh horizontal LinearLayout becomes the scroll
 * view's single child and receives count item views from the adapter. Each item gets a click
 * handler that passes its index to the stored listener. setOnItemClickListener must run before the
 * first tap, because each handler calls the listener directly.
 */
package a1617wan.cynorix.combo.ui;

import a1617wan.cynorix.combo.adapter.HorizontalScrollViewAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontal strip of the adapter's item views (the game screenshots); tapping one reports its
 * position.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Replaces the strip with the adapter's first count item views, in a row.
     */
    public void setAdapter(HorizontalScrollViewAdapter adapter, int count) {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView accepts only one direct child, so the previous container is removed
        // before the new one is added.
        removeAllViews();
        addView(container);
        for (int i = 0; i < count; i++) {
            // The lambda needs a final copy of i, which gives each item its own index. For
            // example, the third item reports 2.
            final int position = i;
            View item = adapter.getView(i, null, container);
            item.setOnClickListener(v -> onItemClickListener.onClick(v, position));
            container.addView(item);
        }
    }
}
