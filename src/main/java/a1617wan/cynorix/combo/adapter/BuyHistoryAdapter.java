/*
 * Fills the rows of a purchase-history list, one row per BuyHistoryData entry, with the goods
 * image, name, time and the points spent. Rows are recycled through a ViewHolder kept in the
 * view's tag. Each image is loaded asynchronously by Glide from the site host joined with the
 * entry's relative image path.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.BuyHistoryData;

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

public class BuyHistoryAdapter extends ArrayAdapter<BuyHistoryData> {
    private List<BuyHistoryData> beans;
    private Context context;

    public BuyHistoryAdapter(@NonNull Context context, int resource, @NonNull List<BuyHistoryData> objects) {
        super(context, resource, objects);
        this.beans = objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A fresh row is inflated and its four views looked up only when there is no convertView
        // to reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.buyhistory_item, null);
            holder.icon =  view.findViewById(R.id.buyhistory_image);
            holder.name =  view.findViewById(R.id.buyhistory_name);
            holder.time =  view.findViewById(R.id.buyhistory_time);
            holder.score =  view.findViewById(R.id.buyhistory_score);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // getImage is treated as a path appended to the host. Glide loads it into the row's icon,
        // replacing the image a recycled row held.
        Glide.with(context).load("http://www.gamemall.example" + beans.get(position).getImage()).into(holder.icon);
        holder.name.setText(beans.get(position).getGoods_name());
        holder.time.setText(beans.get(position).getAdd_time());
        // The amount is shown as a deduction: an order_amount of 200 displays as "-200积分"
        // (points).
        holder.score.setText("-" + beans.get(position).getOrder_amount() + "积分");
        return view;
    }

    @Nullable
    @Override
    public BuyHistoryData getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the item id, since entries carry no id used here.
        return position;
    }

    /**
     * Holds one row's four child views for reuse.
     */
    public static class ViewHolder{
        ImageView icon ;
        TextView name;
        TextView time;
        TextView score;
    }

}
