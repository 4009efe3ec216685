/*
 * Fills order-list rows for OrderPtbData records using the same frag_order_item layout and
 * OrderGameAdapter.ViewHolder as the game orders, so both lists share one row design. Each row
 * gets a fixed title plus the record's payment time and amount with 元 appended. Count and items
 * come from the list kept at construction, and ids equal positions.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.OrderPtbData;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class OrderPtbAdapter extends ArrayAdapter<OrderPtbData> {
	private List<OrderPtbData> beans;
	private Context context;
	

	public OrderPtbAdapter(@NonNull Context context, int resource, @NonNull List<OrderPtbData> objects) {
		super(context, resource, objects);
		this.context = context;
		this.beans = objects;
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@NonNull
	@Override
	public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
		View view;
		// The holder type is borrowed from OrderGameAdapter. The cast from the tag holds as long
		// as convertView was created by this adapter's own inflate branch.
		OrderGameAdapter.ViewHolder viewHolder;
		if (convertView == null){
			viewHolder = new OrderGameAdapter.ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.frag_order_item,null);
			viewHolder.icon = view.findViewById(R.id.order_game_icon);
			viewHolder.name = view.findViewById(R.id.order_game_name);
			viewHolder.time = view.findViewById(R.id.order_game_time);
			viewHolder.state = view.findViewById(R.id.order_game_state);
			viewHolder.money  =view.findViewById(R.id.order_game_money);
			view.setTag(viewHolder);
		}else {
			view = convertView;
			viewHolder = (OrderGameAdapter.ViewHolder) view.getTag();
		}
		// Every row shows the same constant title; only time and money vary per record.
		viewHolder.name.setText("平台币充值");
		viewHolder.time.setText(beans.get(position).getPay_time());
		viewHolder.money.setText(beans.get(position).getMoney()+"元");
		return view;
	}
	@Nullable
	@Override
	public OrderPtbData getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
