/*
 * Feeds a RecyclerView with topic entries from a list of Home_ZT_Info, one row per entry.
 * onCreateViewHolder inflates home_frg_zt_item, and ViewHoledr looks up the row's title, icon and
 * clickable container once. onBindViewHolder then fills those views for the given position,
 * loading the image with Glide and a placeholder. Tapping a row opens NewsXqActivity with the
 * entry's id under the key "id".
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.NewsXqActivity;
import a1617wan.cynorix.combo.bean.Home_ZT_Info;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 把数据适配器
 */
public class Home_frg_ZT_Adapter extends RecyclerView.Adapter<Home_frg_ZT_Adapter.ViewHoledr> {

    private Context context;
    /**
     * Kept by reference, not copied. getItemCount treats null as empty, so onBindViewHolder is
     * never asked for a position in a null list.
     */
    private List<Home_ZT_Info> list;


    public Home_frg_ZT_Adapter(Context context, List<Home_ZT_Info> list) {
        this.context = context;
        this.list = list;


    }

    @Override
    public ViewHoledr onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.home_frg_zt_item, parent, false);

        return new ViewHoledr(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHoledr holder, int position) {
        // 把取到的值赋值一下,放到holder视图里面
        Glide.with(context)
                .load(list.get(position).getImage())
                .apply(RequestOptions.placeholderOf(R.mipmap.jzsb_b))
                .into(holder.home_frg_zt_item_icon);
        holder.home_frg_zt_item_title.setText(list.get(position).getTitle());
        //同样监听这个点击事件然后把内容传过去了，
        holder.home_fct_zt_item.setOnClickListener(view->{
                // The listener is replaced on every bind, so a recycled row always opens the entry
                // it currently shows rather than the one it showed before.
                Intent intent = new Intent(context, NewsXqActivity.class);
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
        });

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * 把组件初始化一下，不然都是Null
     */
    public static class ViewHoledr extends RecyclerView.ViewHolder {

        public TextView home_frg_zt_item_title;
        public ImageView home_frg_zt_item_icon;
        public RelativeLayout home_fct_zt_item;

        /**
         * Looks up the three views once per inflated row, so binding never repeats findViewById.
         */
        public ViewHoledr(View view) {
            super(view);
            home_frg_zt_item_title = view.findViewById(R.id.home_frg_zt_item_title);
            home_frg_zt_item_icon = view.findViewById(R.id.home_frg_zt_item_icon);
            home_fct_zt_item = view.findViewById(R.id.home_fct_zt_item);
            
        }
    }


}
