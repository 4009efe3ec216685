/*
 * Feeds a RecyclerView with a deal screen: a header row, a title row with a sort spinner, then one
 * row per product of beans.get(0). getItemViewType picks the header kind from the stored user id,
 * where an empty id means guest. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder class to one of four onBind methods. The sp and uid
 * fields are shared state that getItemViewType fills in and the login and title binders read.
 * Picking a sort order saves it to preferences, posts it to the server and replaces the product
 * list in place.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.LoginActivity;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.deal.DealXqActivity;
import a1617wan.cynorix.combo.deal.MyDealActivity;
import a1617wan.cynorix.combo.deal.bean.Deal;
import a1617wan.cynorix.combo.deal.bean.DealProduct;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import app.cynorix.combo.util.JsonUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public class DealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Only element 0 is read: it carries the product list and the selling, sold and bought
     * counters. Sort reloads mutate its product list.
     */
    private List<Deal> beans;
    /**
     * When false, only the header and title rows exist, and beans.get(0) is not consulted for the
     * count.
     */
    private boolean showList;
    /**
     * Set on every getItemViewType call rather than in the constructor. onBindLogin and
     * onBindTitle rely on RecyclerView asking for a position's view type before binding it.
     */
    private SharedPreferences sp;
    /**
     * The last stored user id, empty for a guest; it is also the uid sent with sort requests.
     */
    private String uid;
    /** Run when a change of order has loaded its first page again. */
    public Runnable onSortReload;
    public DealAdapter(Activity activity, List<Deal> beans, boolean showList) {
        this.activity = activity;
        this.beans = beans;
        this.showList = showList;
    }

    /**
     * Two fixed rows plus one per product: with five products this returns 7, and positions 2 to 6
     * are products.
     */
    @Override
    public int getItemCount() {
        if(showList){
            return 2+beans.get(0).getProducts().size();
        }else {
            return 2;
        }
    }

    //0为我的交易 1为标题 2为列表 3为未登录
    @Override
    public int getItemViewType(int position) {
        // Preferences are read on each call, so a login or logout changes the type of position 0
        // at the next layout pass without a new adapter.
        sp = MyApplication.Companion.getContext().getSharedPreferences("a1617wan",
                Context.MODE_PRIVATE);
        uid = sp.getString(ApiUrls.USER_ID_KEY, "");

        if(position==0){
            if(uid.equals("")){//未登录
                return 3;
            }else {
                return 0;
            }
        }else if(position==1){
            return 1;
        }
        // Every position from 2 on is a product row. With showList false, getItemCount keeps such
        // positions from existing.
        return 2;
    }

    public class NotLoginHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.login)
        Button login;

        public NotLoginHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //登录信息与交易数量
    public class LoginHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.frag_deal_login_name)
        TextView name;

        @BindView(R.id.frag_deal_login_phone)
        TextView phone;

        @BindView(R.id.selling)
        TextView selling;

        @BindView(R.id.sold)
        TextView sold;

        @BindView(R.id.buy)
        TextView buy;

        @BindView(R.id.frag_deal_selling)
        RelativeLayout sellingLayout;

        @BindView(R.id.frag_deal_sold)
        RelativeLayout soldLayout;

        @BindView(R.id.frag_deal_buy)
        RelativeLayout buyLayout;

        public LoginHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //标题
    public class TitleHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.deal_spinner)
        NiceSpinner spinner;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //列表
    public class ListHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.frag_dealist_icon)
        ImageView icon;

        @BindView(R.id.frag_deallist_title)
        TextView title;

        @BindView(R.id.frag_deallist_content)
        TextView content;

        @BindView(R.id.frag_deallist_gname)
        TextView name;

        @BindView(R.id.frag_dealist_money)
        TextView money;

        @BindView(R.id.root)
        RelativeLayout root;

        public ListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Maps position to a product index by subtracting the two fixed rows, so position 4 shows
     * product 2. The click lambda captures i and reads the list again when tapped, so after a sort
     * reload it opens whichever product now sits at that index.
     */
    public void onBindList(ListHolder holder, int position) {

        int i = position-2;
        //加载图片
        Glide.with(activity)
                .load(
                        beans.get(0).getProducts().get(i).getImages())
                .into(holder.icon);

        //加载文字
        holder.content.setText("账号简介:"+beans.get(0).getProducts().get(i).getIntroduction());

        //游戏名
        holder.name.setText(beans.get(0).getProducts().get(i).getGname());

        //名称
        holder.title.setText(beans.get(0).getProducts().get(i).getName());

        //钱
        holder.money.setText("¥"+beans.get(0).getProducts().get(i).getMoney());


        holder.root.setOnClickListener((view)->{
            Intent intent = new Intent(activity, DealXqActivity.class);
            intent.putExtra("gid",beans.get(0).getProducts().get(i).getId());
            activity.startActivity(intent);
        });
    }


    /**
     * Depends on sp having been set by getItemViewType. A blank nickname or phone in preferences
     * falls back to fixed guest and unbound-phone texts.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void onBindLogin(LoginHolder holder, int position) {

        //用户名
        if(sp.getString(ApiUrls.PET_NAME_KEY,"").equals("")){
            holder.name.setText("游客");
        }else {
            holder.name.setText(sp.getString(ApiUrls.PET_NAME_KEY,""));
        }

        //手机号
        if(sp.getString(ApiUrls.PHONE_NUM_KEY,"").equals("")){
            holder.phone.setText("未绑定手机号");
            holder.phone.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        }else {
            holder.phone.setText("已绑定手机号");
        }

        holder.buy.setText(beans.get(0).getBuy());
        holder.selling.setText(beans.get(0).getSelling());
        holder.sold.setText(beans.get(0).getSoldout());

        // Each layout opens MyDealActivity with a position extra: 1 for selling, 2 for sold, 3 for
        // bought.
        holder.sellingLayout.setOnClickListener((View v)->{
            Intent intent = new Intent(activity, MyDealActivity.class);
            intent.putExtra("position",1);
            activity.startActivity(intent);
        });
        holder.soldLayout.setOnClickListener((View v)->{
            Intent intent = new Intent(activity, MyDealActivity.class);
            intent.putExtra("position",2);
            activity.startActivity(intent);
        });
        holder.buyLayout.setOnClickListener((View v)->{
            Intent intent = new Intent(activity, MyDealActivity.class);
            intent.putExtra("position",3);
            activity.startActivity(intent);
        });
    }

    public void onBindNotLogin(NotLoginHolder holder, int position) {
        holder.login.setOnClickListener((View view)->{
            activity.startActivity(new Intent(activity,LoginActivity.class));
        });
    }

    /**
     * Rebuilds the three spinner choices on every bind and restores the saved choice from the sort
     * preference. That preference is stored as the index in decimal, with 0 as the default. Inside
     * the listener, position shadows the row position and is the chosen index.
     */
    public void onBindTitle(TitleHolder holder, int position) {
        List<String> dataset = new ArrayList<>();
        dataset.add("按时间顺序排列");
        dataset.add("价格由高到低");
        dataset.add("价格由低到高");
        holder.spinner.attachDataSource(dataset);
        holder.spinner.setSelectedIndex(Integer.parseInt(sp.getString("sort", "0")));

        holder.spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                String sort = Integer.toString(position);
                // Saved before the request, so the choice survives a rebind even if the reload
                // never succeeds.
                sp.edit().putString("sort", sort).apply();
                //0是默认排序 1是按价格由高到低 2是价格由低到高
                OkHttpUtils
                        .post()
                        .url("https://www.dealsite.example/?ct=aztrade")
                        .addParams("uid",uid)
                        .addParams("sort",sort)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }
                            @Override
                            public void onResponse(String response, int id) {
                                Map<String, String> map = JsonUtil.toMap(response);
                                // Only a response whose code field equals "1" replaces the list;
                                // any other code leaves the current products shown.
                                if(map.get("code").equals("1")){
                                    String resultJson = map.get("result");

                                    Gson gson = new Gson();
                                    // The old size is taken before clear so that the removal
                                    // notice covers exactly the rows that existed. With 5 old and
                                    // 3 new products, rows 2 to 6 are removed, then rows 2 to 4
                                    // are inserted.
                                    int old = beans.get(0).getProducts().size();
                                    beans.get(0).getProducts().clear();
                                    // The list is refilled in place because onBindList and its
                                    // click handlers read beans.get(0).getProducts() each time.
                                    beans.get(0).getProducts().addAll(gson.fromJson(resultJson, new TypeToken<List<DealProduct>>() {}.getType()));
                                    notifyItemRangeRemoved(2, old);
                                    notifyItemRangeInserted(2, beans.get(0).getProducts().size());
                                    if (onSortReload != null) onSortReload.run();
                                }
                            }
                        });
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Views are inflated with parent for layout params but not attached, since RecyclerView
        // attaches them itself.
        switch (viewType){
            case 0://我的交易并登录
                return new LoginHolder(LayoutInflater.from(activity).inflate(R.layout.frag_deal_login, parent, false));
            case 1://标题
                return new TitleHolder(LayoutInflater.from(activity).inflate(R.layout.frag_deal_list_title, parent, false));

            case 2://交易列表
                return new ListHolder(LayoutInflater.from(activity).inflate(R.layout.frag_deal_list_item, parent, false));

            case 3://游客
                return new NotLoginHolder(LayoutInflater.from(activity).inflate(R.layout.frag_deal_notlogin, parent, false));


        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by holder class rather than by view type. RecyclerView reuses a holder
        // only for positions of the same type, so the classes line up with getItemViewType.
        if(holder instanceof NotLoginHolder){
            onBindNotLogin((NotLoginHolder)holder, position);
        }else if(holder instanceof LoginHolder){
            onBindLogin((LoginHolder)holder, position);
        }else if(holder instanceof TitleHolder){
            onBindTitle((TitleHolder)holder, position);
        }else if(holder instanceof ListHolder){
            onBindList((ListHolder)holder, position);
        }
    }
}
