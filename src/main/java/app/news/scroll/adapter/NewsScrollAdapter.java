/*
 * Feeds news titles to an AutoScrollListView, one single-line text row per item. Each row has the
 * fixed height passed in, and getItemHeight reports that same height to the list. Rows are plain
 * TextViews built in code and reused through convertView.
 */
package app.news.scroll.adapter;

import a1617wan.cynorix.combo.kotlin.beans.News;
import app.cynorix.combo.util.AutoScrollListView;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The home news ticker: one news title per row, each row as tall as the ticker, looping in an
 * AutoScrollListView (one row of padding at each end).
 */
public class NewsScrollAdapter extends BaseAdapter implements AutoScrollListView.LoopingAdapter {

    private final Context context;
    private final List<News> news;
    private final int itemHeight;

    public NewsScrollAdapter(Context context, List<News> news, int itemHeight) {
        this.context = context;
        this.news = news;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getCount() {
        return news.size();
    }

    @Override
    public News getItem(int position) {
        return news.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every row this adapter creates is a bare TextView.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            // Rows in a list take AbsListView.LayoutParams. The height is fixed to itemHeight so
            // that it matches what getItemHeight reports.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setSingleLine(true);
            row.setEllipsize(TextUtils.TruncateAt.END);
        }
        // The list is read live, so changes show once the adapter is notified, and an index past
        // its end throws.
        row.setText(news.get(position).getTitle());
        return row;
    }

    @Override
    public int getLoopPadding() {
        // Fixed at 1 whatever the list size.
        return 1;
    }

    @Override
    public int getItemHeight(Context context) {
        return itemHeight;
    }
}
