/*
 * Fills a grid with GiftVertical entries, showing each one's icon, game name and card name, with
 * no click handling. Cells are reused through a viewHolder stored as each view's tag.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.GiftVertical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class GameLBGridViewXQAdapter extends BaseAdapter {
    private List<GiftVertical> gifts;
    private Context context;
    class viewHolder{
        private ImageView game_xq_item_logo;
        private TextView game_xq_item_name;
        private TextView game_xq_item_size;

    }
    /**
     * The list is held by reference and must not be null, because getCount reads its size without
     * a check.
     */
    public GameLBGridViewXQAdapter(Context context, List<GiftVertical> gifts){
        this.context=context;
        this.gifts =gifts;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int i) {
        return gifts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        viewHolder viewHolder;
        // Only a new cell is inflated and has its child views looked up; a recycled cell returns
        // its holder from the tag.
        if (view==null){
            viewHolder=new viewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.game_lb_gridview_item,null);
            viewHolder.game_xq_item_logo =view.findViewById(R.id.game_lb_item_logo);
            viewHolder.game_xq_item_name=view.findViewById(R.id.game_lb_item_name);
            viewHolder.game_xq_item_size=view.findViewById(R.id.game_lb_item_size);
            view.setTag(viewHolder);
        }else {
            viewHolder= (viewHolder) view.getTag();
        }
        // Every field is set on each call, so a reused cell shows only the entry at position i.
        Glide.with(context).load(gifts.get(i).getIcon()).into(viewHolder.game_xq_item_logo);
        viewHolder.game_xq_item_name.setText(gifts.get(i).getGname());
        viewHolder.game_xq_item_size.setText(gifts.get(i).getCardname());
        return view;
    }
}
