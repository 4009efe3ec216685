/*
 * Fills the limited-time gift grid with one cell per GiftHorizontal, showing the icon, game name
 * and card name. Tapping a cell opens GameLBDataActivity for that gift. A viewHolder kept as each
 * cell's tag lets reused cells skip the child-view lookups.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.GameLBDataActivity;
import a1617wan.cynorix.combo.bean.GiftHorizontal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 限时礼包
 */
public class GameLBGridViewXSAdapter extends BaseAdapter {
    private List<GiftHorizontal> xs_infos;
    private Context context;
    class viewHolder{

        private LinearLayout gridview_item;
        private ImageView game_xq_item_logo;
        private TextView game_xq_item_name;
        private TextView game_xq_item_size;

    }
    public GameLBGridViewXSAdapter(Context context, List<GiftHorizontal> gifts){
        this.context=context;
        this.xs_infos =gifts;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells rather than an exception.
        return xs_infos !=null? xs_infos.size():0;
    }

    @Override
    public Object getItem(int i) {
        return xs_infos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        viewHolder viewHolder;
        // New cells are inflated from the same game_lb_gridview_item layout the hot-gift grid
        // uses, and their views are found once here.
        if (view==null){
            viewHolder=new viewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.game_lb_gridview_item,null);
            viewHolder.game_xq_item_logo =view.findViewById(R.id.game_lb_item_logo);
            viewHolder.game_xq_item_name=view.findViewById(R.id.game_lb_item_name);
            viewHolder.game_xq_item_size=view.findViewById(R.id.game_lb_item_size);
            viewHolder.gridview_item=view.findViewById(R.id.gridview_item);
            view.setTag(viewHolder);
        }else {
            viewHolder= (viewHolder) view.getTag();
        }
        // The icon and both text fields are overwritten on each call, so a reused cell shows only
        // the entry at this position.
        Glide.with(context).load(xs_infos.get(position).getIcon()).into(viewHolder.game_xq_item_logo);
        viewHolder.game_xq_item_name.setText(xs_infos.get(position).getGname());
        viewHolder.game_xq_item_size.setText(xs_infos.get(position).getCardname());
        // A fresh listener per call ties the cell to its current position: with 4 entries, tapping
        // cell 2 sends the id of xs_infos entry 2.
        viewHolder.gridview_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转至礼包详情界面
                Intent intent=new Intent(context,GameLBDataActivity.class);
                // The gift id is passed under the "id" extra.
                intent.putExtra("id", xs_infos.get(position).getId());
                context.startActivity(intent);
            }
        });
        return view;
    }
}
