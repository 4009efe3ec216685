/*
 * Lists search results in a ListView. Each row is a SuperTextView whose left text is the result's
 * name and whose left icon is a fixed search icon loaded through Glide with a placeholder. Tapping
 * a row opens GamesXQActivity for that result. Rows are recycled through a holder kept in the
 * view's tag, count and items read the list given at construction, and ids equal positions.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.GamesXQActivity;
import a1617wan.cynorix.combo.bean.Flag;
import a1617wan.cynorix.combo.bean.SearchInfo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SearchListViewAdapter extends BaseAdapter {

	/**
	 * This holder is overwritten at the start of every getView and only refers to the row being
	 * bound during that call.
	 */
	private viewHolder holder;
	private List<SearchInfo> searchInfos;
	private Context context;

	public SearchListViewAdapter(Context context, List<SearchInfo> searchInfos){
		this.context = context;
		this.searchInfos = searchInfos;
	}


	@Override
	public int getCount() {
		return searchInfos.size();
	}

	@Override
	public Object getItem(int i) {
		return searchInfos.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		SearchInfo searchInfo;
		searchInfo = searchInfos.get(position);
		if (view == null){
			view = LayoutInflater.from(context).inflate(R.layout.search_item_listview, null);
			// The generic findViewById results are typed by the holder constructor's parameters,
			// so the layout's super_text and search_layout must be a SuperTextView and a
			// RelativeLayout, or the call fails with a ClassCastException.
			holder = new viewHolder(view.findViewById(R.id.super_text),
			view.findViewById(R.id.search_layout));
			view.setTag(holder);
		}else {
			holder = (viewHolder) view.getTag();
		}
		holder.textView.setLeftString(searchInfo.getName());
		Glide.with(context).load(R.mipmap.icon_search).apply(RequestOptions.placeholderOf(R.mipmap.jzsb_s)).into(holder.textView.getLeftIconIV());
		// The listener is replaced on every bind, so a recycled row opens the result for its
		// current position rather than the one it first showed.
		holder.textView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
			@Override
			public void onClickListener(SuperTextView view) {
				Intent intent = new Intent(context, GamesXQActivity.class);
				// Just the id and the Flag_ZX flag are passed to the detail page.
				intent.putExtra("flag", Flag.Flag_ZX);
				intent.putExtra("id", searchInfos.get(position).getId());
				context.startActivity(intent);
			}
		});

		return view;
	}

	/**
	 * Holds a row's SuperTextView and its enclosing layout; only the text view is read in getView.
	 */
	private static class viewHolder {
		SuperTextView textView;
		RelativeLayout search_layout;

		public viewHolder(SuperTextView textView, RelativeLayout search_layout) {
			this.textView = textView;
			this.search_layout = search_layout;
		}
	}
}
