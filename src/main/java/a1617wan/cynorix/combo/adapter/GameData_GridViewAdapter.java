/*
 * Shows one grid cell per GameData_XQ_frg2_Info entry, each with an icon loaded by Glide and a
 * name. getView reuses a recycled cell when the grid supplies one. It finds the cell's child views
 * only once and keeps them in a ViewHolder stored as the cell's tag.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.GameData_XQ_frg2_Info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GameData_GridViewAdapter extends BaseAdapter{
    private List<GameData_XQ_frg2_Info> list;
    private Context context;
    class ViewHolder{
        private ImageView game_xq_item_logo;
        private TextView game_xq_item_name;
    }
    /**
     * The list is kept by reference and must not be null, because getCount calls size on it
     * without a check.
     */
    public GameData_GridViewAdapter(Context context, List<GameData_XQ_frg2_Info> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHoloder;
        if (view==null){
            viewHoloder=new ViewHolder();
            view=LayoutInflater.from(context).inflate(R.layout.gamexq_gridview_item,null);
            viewHoloder.game_xq_item_logo =view.findViewById(R.id.game_lb_item_logo);
            viewHoloder.game_xq_item_name=view.findViewById(R.id.game_lb_item_name);
            view.setTag(viewHoloder);
        }else {
            viewHoloder= (ViewHolder) view.getTag();
        }
        // The placeholder shows until Glide finishes loading, so a reused cell does not keep
        // showing the previous entry's icon in the meantime.
        Glide.with(context).load(list.get(i).getIcon()).apply(RequestOptions.placeholderOf(R.mipmap.jzsb_s)).into(viewHoloder.game_xq_item_logo);
        viewHoloder.game_xq_item_name.setText(list.get(i).getName());
        return view;
    }
}
