/*
 * Feeds a RecyclerView with two lists: saved entries (beans) and TUIJIAN items (list), separated
 * by one title row. When beans is empty, a single placeholder row takes its place. getItemCount,
 * getItemViewType and onBindViewHolder all derive row positions from the current sizes of the two
 * lists, so they must agree on the same layout. Button clicks post requests through OkHttpUtils. A
 * successful reply calls initData, which reloads both lists from the server and redraws the whole
 * adapter. The type string ("shoucang" or "zuji") decides which buttons act and which are hidden.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.GamesXQActivity;
import a1617wan.cynorix.combo.bean.CollectionBean;
import a1617wan.cynorix.combo.bean.CollectionItemBean;
import a1617wan.cynorix.combo.bean.Flag;
import app.cynorix.combo.util.JsonUtil;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import lib.json.mapper.JsonMapper;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CollectionAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity context;
    /**
     * Compared with "shoucang" and "zuji" in both binders. For any other value, no delete or show
     * listener is set on list rows, and the show button of TUIJIAN rows gets no listener.
     */
    private String type;
   /**
    * Must never be null: every position method calls beans.isEmpty().
    */
   private List<CollectionBean> beans;
    private String uid;
    /**
     * May be null. With null there is no title row and no TUIJIAN rows, only beans or the single
     * EMPTY row.
     */
    private List<CollectionItemBean> list;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. Their
     * values only need to be distinct.
     */
    private static final int TUIJIAN=1;
    private static final int LIST=2;
    private static final int TITLE=3;
    private static final  int EMPTY=4;
    public CollectionAdapter(Activity context, List<CollectionBean> beans, List<CollectionItemBean> list, String type, String uid) {
        this.context=context;
        this.beans=beans;
        this.list=list;
        this.type=type;
        this.uid=uid;
    }
  /**
   * Reloads both lists from the server for uid. Nothing happens on network failure, so the current
   * rows stay on screen.
   */
  final void   initData(){
      OkHttpUtils.post().url("https://www.gamesite.example/?ct=azshouyou&ac=shoucang")
              .addParams("uid",uid)
              .build().execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {

          }

          @Override
          public void onResponse(String response, int id) {
              Map<String, String> data= JsonUtil.parseMap(response);
              // The previous list objects are cleared in place before being replaced. Any caller
              // still holding the lists given to the constructor or refresh sees them emptied.
              CollectionAdapter.this.beans.clear();
              if(CollectionAdapter.this.list!=null)
                  CollectionAdapter.this.list.clear();
              // If code is not "1", beans stays the just-cleared list. The adapter then shows the
              // EMPTY placeholder followed by the title and TUIJIAN rows.
              if(data.get("code").equals("1")) {
                  CollectionAdapter.this.beans= JsonMapper.parseList(data.get("list"),CollectionBean.class);
              }
              // The tuijian list is replaced whatever code says.
              CollectionAdapter.this.list=JsonMapper.parseList(data.get("tuijian"),CollectionItemBean.class);
              notifyDataSetChanged();
          }
      });
  }
    @Override
    public int getItemCount() {
        if (list != null) {
            if(beans.isEmpty())
                return list.size()+2;
            return beans.size() + 1 + list.size();
        }
        else
            if(beans.isEmpty())
                return 1;
        return beans.size();
    }

    // Rows: saved games (or one empty placeholder), then a title row, then recommendations.
    @Override
    public int getItemViewType(int position) {
        // Example with 3 beans: positions 0–2 are LIST, 3 is TITLE, and 4 onwards are TUIJIAN.
        // With no beans, position 0 is EMPTY, 1 is TITLE, and 2 onwards are TUIJIAN. With beans
        // present and list null, positions never reach beans.size(), so no TITLE row appears.
        if(beans.isEmpty())
        {
            if(position==0)
                return EMPTY;
            if(position==1)
                return TITLE;
            return TUIJIAN;
        }
        else {
            if(position>=0&&position<beans.size())
                return LIST;
            if(position==beans.size())
                return TITLE;
            return TUIJIAN;
        }
    }
    /**
     * Title rows carry no data, so nothing is bound.
     */
    public  void onBindTitle(TitleHolder titleHolder) {

    }
    /**
     * i is the adapter position, which equals the index into beans because LIST rows come first.
     */
    public void onBindList(Listholder holder, int i) {
        // The icon is loaded only when non-null. Otherwise the recycled image view keeps whatever
        // it last showed.
        if(beans.get(i).getInfo().getIcon()!=null)
        Glide.with(context).load(beans.get(i).getInfo().getIcon()).into(holder.image);
        holder.name.setText(beans.get(i).getInfo().getName());
        holder.desc.setText(beans.get(i).getInfo().getSummary());
        // "shoucang" makes the delete button send a delete request. "zuji" hides the button. Other
        // types leave it visible with no new listener.
        if(type.equals("shoucang")){
            holder.delete.setOnClickListener(v -> {
                // Sends the entry's own uid and id. The lambda captures i at bind time, so the
                // row's position when bound picks the entry.
                OkHttpUtils.post().url("https://www.gamesite.example/?ct=azshouyou&ac=shoucang_del").addParams("uid",beans.get(i).getUid()).addParams("id",beans.get(i).getId()).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> data=JsonUtil.parseMap(response);
                        if(data.get("code").equals("1")){
                            // On success, initData rebuilds both lists from the server instead of
                            // removing the row locally.
                            initData();
                        }
                        // The server's message is shown for success and failure alike.
                        Toast.makeText(context, data.get("message"), Toast.LENGTH_SHORT).show();
                    }
                });
            });
        }else if(type.equals("zuji")){
            holder.delete.setVisibility(View.GONE);
        }

        // Both the show button and the whole row open GamesXQActivity, passing the entry's gid as
        // "id".
        holder.show.setOnClickListener(v -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            intent.putExtra("id", beans.get(i).getGid());
            intent.putExtra("flag", Flag.Flag_ZX);
            context.startActivity(intent);
        });
        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            intent.putExtra("id", beans.get(i).getGid());
            intent.putExtra("flag", Flag.Flag_ZX);
            context.startActivity(intent);
        });
    }

    /**
     * i is the offset into list, already shifted past the placeholder or bean rows and the title
     * by onBindViewHolder.
     */
    public void onBindTuijian(TuijianHolder holder, int i) {
        Glide.with(context).load(list.get(i).getIcon()).into(holder.image);
        // TUIJIAN rows reuse the item_mygame layout but never show its delete button.
        holder.delete.setVisibility(View.GONE);
        holder.desc.setText(list.get(i).getSummary());
        holder.name.setText(list.get(i).getName());
        if (type.equals("shoucang")) {
            holder.show.setText("收藏");
            holder.show.setOnClickListener(v -> {
                // The add request uses the adapter's uid and sends the item's id as "gid". After
                // success, initData moves it into beans on reload.
                OkHttpUtils.post().url("https://www.gamesite.example/?ct=azshouyou&ac=shoucang_add").addParams("uid", uid).addParams("gid", list.get(i).getId()).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> data = JsonUtil.parseMap(response);
                        if (data.get("code").equals("1")) {
                            initData();
                        }
                        Toast.makeText(context, data.get("message"), Toast.LENGTH_SHORT).show();
                    }
                });
            });
        } else if (type.equals("zuji")) {
            // Under "zuji", the show button opens details like a row tap does. Under "shoucang",
            // it sends the add request instead.
            holder.show.setOnClickListener(v -> {
                Intent intent = new Intent(context, GamesXQActivity.class);
                intent.putExtra("id", list.get(i).getId());
                intent.putExtra("flag", Flag.Flag_ZX);
                context.startActivity(intent);
            });
        }
        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            intent.putExtra("id", list.get(i).getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            context.startActivity(intent);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Offsets mirror getItemViewType. With no beans, TUIJIAN index = position − 2 (position 2
        // → item 0). With 3 beans, index = position − 3 − 1 (position 4 → item 0). EMPTY holders
        // match no branch and are left unbound.
        if(beans.isEmpty()){
            if (holder instanceof TitleHolder)
                onBindTitle((TitleHolder) holder);
            else if (holder instanceof TuijianHolder)
                onBindTuijian((TuijianHolder) holder, position - 2);
        }
        else if (holder instanceof Listholder)
            onBindList((Listholder)holder,position);
        else if(holder instanceof TitleHolder)
            onBindTitle((TitleHolder) holder);
        else if(holder instanceof TuijianHolder)
            onBindTuijian((TuijianHolder) holder,position-beans.size()-1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns these four ids, so the final null return is not reached.
        switch (viewType){
            case TUIJIAN:{
                return new CollectionAdapter.TuijianHolder(LayoutInflater.from(context).inflate(R.layout.item_mygame,parent,false));
            }
            case LIST:{
                return new CollectionAdapter.Listholder(LayoutInflater.from(context).inflate(R.layout.item_mygame,parent,false));
            }
            case TITLE:{
                return new CollectionAdapter.TitleHolder(LayoutInflater.from(context).inflate(R.layout.mygame_item_title,parent,false));
            }
            case EMPTY:{
                return new CollectionAdapter.EmptyHolder(LayoutInflater.from(context).inflate(R.layout.mygame_empty,parent,false));
            }
        }
        return null;
    }
    public class TuijianHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_mygame_desc)
        TextView desc;
        @BindView(R.id.item_mygame_delete)
        Button delete;
        @BindView(R.id.item_mygame_name)
        TextView name;
        @BindView(R.id.item_mygame_image)
        ImageView image;
        @BindView(R.id.item_mygame_root)
        RelativeLayout root;
        @BindView(R.id.item_mygame_show)
        Button show;
        public TuijianHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public class Listholder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_mygame_image)
        ImageView image;
        @BindView(R.id.item_mygame_name)
        TextView name;
        @BindView(R.id.item_mygame_desc)
        TextView desc;
        @BindView(R.id.item_mygame_delete)
        Button delete;
        @BindView(R.id.item_mygame_show)
        Button show;
        @BindView(R.id.item_mygame_root)
        RelativeLayout root;
        public Listholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Holds the inflated title layout. It declares no bound fields.
     */
    public class TitleHolder extends RecyclerView.ViewHolder{
     public TitleHolder(@NonNull View itemView) {
         super(itemView);
         ButterKnife.bind(this,itemView);
     }
 }
public   class EmptyHolder extends RecyclerView.ViewHolder{
     public EmptyHolder(@NonNull View itemView) {
         super(itemView);
         ButterKnife.bind(this,itemView);
     }
 }
    /**
     * Stores the given lists without copying them. A later initData clears these same objects in
     * place.
     */
    public  void refresh(List<CollectionBean> collectionBeanList,List<CollectionItemBean> collectionItemBeanList){
        this.beans=collectionBeanList;
        this.list=collectionItemBeanList;
        notifyDataSetChanged();
    }
}
