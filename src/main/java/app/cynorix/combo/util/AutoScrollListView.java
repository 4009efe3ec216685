/*
 * ListView that advances itself one row at a time and, with a LoopingAdapter, scrolls endlessly.
 * setAdapter wraps the caller's adapter in LoopAdapter, which adds padding rows at both ends and
 * maps each shown position back to a real index. AutoScrollTask starts a one-row Scroller step,
 * and computeScroll applies it frame by frame. When a step ends, computeScroll queues the next
 * step after the delay and jumps back from the padded end. Touch handling blocks finger scrolling
 * and turns drags into cancels, and click wrappers pass real indices to the caller's listeners.
 */
package app.cynorix.combo.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import androidx.core.widget.ListViewCompat;

public class AutoScrollListView extends ListView {
    /**
     * Pause between the end of one step and the start of the next; also the delay before the first
     * step after attach.
     */
    private static final int AUTO_SCROLL_DELAY_MS = 3000;
    private ListAdapter dataAdapter;
    private AutoScrollTask autoScrollTask;
    private Scroller scroller;
    private LoopAdapter loopAdapter;
    private ClickWrapper clickWrapper;
    private OnItemClickListener userItemClickListener;
    private LongClickWrapper longClickWrapper;
    private OnItemLongClickListener userItemLongClickListener;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            loopAdapter.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            loopAdapter.notifyDataSetInvalidated();
        }
    };

    /**
     * True while the next step is posted or running, so computeScroll, which runs on every redraw,
     * queues only one follow-up when the scroller is idle.
     */
    private boolean scrollScheduled = false;
    /**
     * True when the caller's adapter implements LoopingAdapter; turns on the padded positions, the
     * fixed height and the wrap-around jump.
     */
    private boolean isLooping = false;

    public @interface ScrollOrientation {
    }

    public static final int DIRECTION_FORWARD = 0;
    public static final int DIRECTION_REVERSE = 1;

    private int scrollDirection = DIRECTION_FORWARD;

    /**
     * Sum of horizontal and vertical finger travel in pixels since ACTION_DOWN; more than 20 makes
     * the gesture a drag.
     */
    private float dragDistance = 0.0f;
    private float lastTouchX = 0.0f;
    private float lastTouchY = 0.0f;
    private boolean dragging = false;

    public AutoScrollListView(Context context) {
        this(context, null);
    }

    public AutoScrollListView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        autoScrollTask = new AutoScrollTask();
        scroller = new Scroller(context, new AccelerateInterpolator());
        loopAdapter = new LoopAdapter();
    }

    public AutoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        autoScrollTask = new AutoScrollTask();
        scroller = new Scroller(context, new AccelerateInterpolator());
        loopAdapter = new LoopAdapter();
    }

    /**
     * Scroller Y at the previous frame; each step starts at 0, so this is reset to 0 when a step
     * ends.
     */
    int lastScrollY = 0;
    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            if (scrollScheduled) {
                return;
            }
            removeCallbacks(autoScrollTask);
            postDelayed(autoScrollTask, AUTO_SCROLL_DELAY_MS);
            scrollScheduled = true;
            lastScrollY = 0;

            wrapAroundIfAtEnd();

            return;
        }

        scrollScheduled = false;

        // The scroller reports the total offset from the step's start, so only the change since
        // the last frame goes to scrollListBy; invalidate keeps computeScroll running until the
        // step ends.
        final int dy = scroller.getCurrY() - lastScrollY;
        ListViewCompat.scrollListBy(this, dy);
        lastScrollY = scroller.getCurrY();

        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        postDelayed(autoScrollTask, AUTO_SCROLL_DELAY_MS);
        scrollScheduled = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        removeCallbacks(autoScrollTask);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In looping mode the height shows exactly getLoopPadding rows: with item height 60,
        // padding 2 and divider 1, it is 60*2 + 1 = 121 pixels.
        if (isLooping && dataAdapter != null) {
            LoopingAdapter la = (LoopingAdapter) dataAdapter;
            int height = la.getItemHeight(getContext()) * la.getLoopPadding()
                    + (la.getLoopPadding() - 1) * getDividerHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            dragDistance = 0.0f;
            lastTouchX = ev.getX();
            lastTouchY = ev.getY();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            dragDistance += Math.abs(ev.getX() - lastTouchX) + Math.abs(ev.getY() - lastTouchY);
            lastTouchX = ev.getX();
            lastTouchY = ev.getY();

            // A running scroller also counts as a drag, so a touch that lands during a step cannot
            // click the moving row.
            if (dragDistance > 20.0f || !scroller.isFinished()) {
                dragging = true;
            }

            // Moves are consumed here and never reach ListView, so the finger cannot scroll the
            // list; only the timed steps move it.
            return true;
        } else if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (dragDistance > 20.0f || !scroller.isFinished()) {
                // Turning a drag's release into ACTION_CANCEL makes ListView drop the pending
                // click.
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
            dragging = false;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        if (clickWrapper == null) {
            clickWrapper = new ClickWrapper();
        }

        userItemClickListener = listener;

        // ListView is always given the wrapper, which maps padded positions to the caller's
        // indices before calling the stored listener.
        super.setOnItemClickListener(clickWrapper);
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        if (longClickWrapper == null) {
            longClickWrapper = new LongClickWrapper();
        }

        userItemLongClickListener = listener;

        super.setOnItemLongClickListener(longClickWrapper);
    }

    public void setScrollOrientation(@ScrollOrientation int orientation) {
        // Any value other than DIRECTION_FORWARD makes each step move by a negative distance.
        this.scrollDirection = orientation;
    }

    private void wrapAroundIfAtEnd() {
        if (!isLooping) {
            return;
        }

        int pos = -1;
        int firstPos = getFirstVisiblePosition();

        int lastPos = getLastVisiblePosition();
        // Showing the last padded row means the trailing padding, which repeats the first items,
        // is on screen; jumping to position getLoopPadding shows the same items at their real
        // place. With 5 items and padding 2, positions 7 and 8 hold items 0 and 1, and
        // setSelection(2) shows positions 2 and 3, again items 0 and 1.
        if (lastPos == getCount() - 1) {
            pos = ((LoopingAdapter) dataAdapter).getLoopPadding();
        }

        if (pos >= 0 && firstPos != pos) {
            setSelection(pos);
        }
    }

    public void startAutoScroll() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }

        removeCallbacks(autoScrollTask);
        // Cleared so that the idle computeScroll after this step can queue the following one.
        scrollScheduled = false;

        post(autoScrollTask);
    }

    public void stopAutoScroll() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }

        removeCallbacks(autoScrollTask);
        // Counted as scheduled so an idle computeScroll does not queue the next step again;
        // startAutoScroll clears it.
        scrollScheduled = true;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The original adapter is kept and every lookup goes through loopAdapter, which is what
        // the ListView actually sees.
        // The ListView observes loopAdapter, so the caller's change notices are passed on to it.
        if (dataAdapter != null) {
            dataAdapter.unregisterDataSetObserver(dataObserver);
        }
        isLooping = adapter instanceof LoopingAdapter;
        dataAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }

        super.setAdapter(loopAdapter);
    }

    public interface LoopingAdapter {
        int getLoopPadding();

        int getItemHeight(Context context);
    }

    class AutoScrollTask implements Runnable {
        @Override
        public void run() {
            scrollScheduled = true;

            int distance;
            View firstChild = getChildAt(0);
            // No row shown yet (the news have not arrived): try again after the next delay.
            if (firstChild == null) {
                postDelayed(this, AUTO_SCROLL_DELAY_MS);
                return;
            }

            // One step moves by one row plus the divider, measured from the first visible child.
            distance = firstChild.getMeasuredHeight() + getDividerHeight();
            if (scrollDirection != DIRECTION_FORWARD) {
                distance = -distance;
            }

            scroller.startScroll(0, 0, 0, distance);

            invalidate();
        }
    }

    class LoopAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Looping adds getLoopPadding copies before and after the real rows: 5 items with
            // padding 2 give 9 positions.
            return dataAdapter == null ? 0 : isLooping ? dataAdapter.getCount()
                    + ((LoopingAdapter) dataAdapter).getLoopPadding() * 2
                    : dataAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return dataAdapter.getItem((int) getItemId(position));
        }

        @Override
        public long getItemId(int position) {
            if (isLooping) {
                int loopCount = ((LoopingAdapter) dataAdapter).getLoopPadding();
                int actualCount = dataAdapter.getCount();

                // Leading padding shows the last items, the middle shows the real items, and
                // trailing padding shows the first items. With 5 items and padding 2, positions 0
                // and 1 map to 3 and 4, positions 2 to 6 map to 0 to 4, and positions 7 and 8 map
                // to 0 and 1.
                if (position < loopCount) {
                    return actualCount - loopCount + position;
                } else if (position < actualCount + loopCount) {
                    return position - loopCount;
                } else {
                    return position - loopCount - actualCount;
                }
            } else {
                return position;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return dataAdapter.getView((int) getItemId(position), convertView,
                    parent);
        }
    }

    class ClickWrapper implements OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            if (userItemClickListener == null || loopAdapter == null) {
                return;
            }

            userItemClickListener.onItemClick(parent, view,
                    (int) loopAdapter.getItemId(position), id);
        }
    }

    class LongClickWrapper implements OnItemLongClickListener {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // While dragging, the long press is neither delivered nor consumed.
            if (userItemLongClickListener == null || loopAdapter == null || dragging) {
                return false;
            }

            return userItemLongClickListener.onItemLongClick(parent, view,
                    (int) loopAdapter.getItemId(position), id);
        }
    }
}
