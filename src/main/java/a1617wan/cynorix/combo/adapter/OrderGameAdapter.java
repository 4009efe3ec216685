/*
 * Fills order-list rows for game purchases from the frag_order_item layout. Each row shows the
 * record's icon (loaded through Glide), game name, payment time and amount followed by 元. Count,
 * item lookup and row content all read the list reference kept at construction, and item ids are
 * simply positions. Rows are recycled by caching their child views in a ViewHolder stored as the
 * view's tag.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.OrderGameData;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.util.List;

public class OrderGameAdapter extends ArrayAdapter<OrderGameData> {
	private List<OrderGameData> beans;
	private Context context;
	

	public OrderGameAdapter(@NonNull Context context, int resource, @NonNull List<OrderGameData> objects) {
		super(context, resource, objects);
		this.context = context;
		this.beans = objects;
	}

	@Override
	public int getCount() {
		// The size comes from the list held here, so a list changed elsewhere shows up only once
		// the adapter is told to refresh.
		return beans.size();
	}

	@NonNull
	@Override
	public View getView(int position,@Nullable View convertView, @NonNull ViewGroup parent) {
		View view;
		ViewHolder viewHolder;
		// With no recycled view, the layout is inflated and its children are looked up once. The
		// holder is then kept in the tag, so a reused view skips the findViewById calls.
		if (convertView == null){
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.frag_order_item,null);
			viewHolder.icon = view.findViewById(R.id.order_game_icon);
			viewHolder.name = view.findViewById(R.id.order_game_name);
			viewHolder.time = view.findViewById(R.id.order_game_time);
			viewHolder.state = view.findViewById(R.id.order_game_state);
			viewHolder.money  =view.findViewById(R.id.order_game_money);
			view.setTag(viewHolder);
		}else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}

		// Icon, name, time and money are rewritten on every call, because a recycled view still
		// holds the previous row's values.
		Glide.with(context).load(beans.get(position).getImages()).into(viewHolder.icon);
		viewHolder.name.setText(beans.get(position).getGame());
		viewHolder.time.setText(beans.get(position).getPay_time());
		viewHolder.money.setText(beans.get(position).getMoney()+"元");
		return view;
	}
	@Nullable
	@Override
	public OrderGameData getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The holder is public and static so that OrderPtbAdapter can use it for the same row layout.
	 */
	public static class ViewHolder{
		ImageView icon;
		TextView name;
		TextView time;
		TextView state;
		TextView money;
	}
}
