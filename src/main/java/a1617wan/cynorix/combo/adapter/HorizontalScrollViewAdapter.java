/*
 * Supplies image cells to an AdapterView from a list of image address strings, one cell per
 * string. getView reuses a recycled cell through the ViewHolder stored in its tag, then loads the
 * string at that position into the cell's image with Glide.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class HorizontalScrollViewAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<String> mDatas;

	public HorizontalScrollViewAdapter(Context context, List<String> mDatas) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.mDatas = mDatas;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	private class ViewHolder {
		ImageView mImg;
		TextView mText;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A new cell is inflated and its holder attached as the tag only when nothing is recycled.
		// Later calls read the holder back from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.activity_index_gallery_item,
					parent, false);
			viewHolder.mImg = convertView
					.findViewById(R.id.index_gallery_item_img);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		if (mDatas != null && position < mDatas.size()) {
			// The application context is passed to Glide, so the load follows the application's
			// lifecycle instead of the hosting screen's.
			Glide.with(mContext.getApplicationContext())
					.load(mDatas.get(position))
					.into(viewHolder.mImg);
		}


		return convertView;
	}

}
