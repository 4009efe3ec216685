/*
 * Builds one scrolling gift screen from three lists: a hot-gift grid, a limited-time grid and a
 * vertical list of gift rows. The first five adapter positions are fixed rows: hot title, hot
 * grid, limited title, limited grid and list title. Every later position maps to one GiftVertical
 * entry. getItemViewType picks the row kind from the position, onCreateViewHolder inflates the
 * matching holder class, and onBindViewHolder dispatches on that holder's class to a bind method.
 * A row's button asks GameLbApi to claim the gift, and on success startDialog shows the returned
 * text with a copy button.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.GameLBDataActivity;
import a1617wan.cynorix.combo.bean.GiftHorizontal;
import a1617wan.cynorix.combo.bean.GiftVertical;
import a1617wan.cynorix.combo.api.GameLbApi;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.listener.ToGoLBListener;
import app.cynorix.combo.util.DensityUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 功能：礼包Adapter
 */
public class GameLBAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The hosting Activity, used to load images, start the detail screen and build dialogs.
     */
    Activity context;
    //列表的数据
    private List<GiftHorizontal> like_infos;//推荐
    private List<GiftHorizontal> xs_infos;//限时
    private List<GiftVertical> lb_item_infos;//最新测试礼包
    /**
     * Rebuilt on every bind of the hot-grid row, so this field holds only the most recent adapter.
     */
    private GameLBGridViewLikeAdapter likeadapter;//最热礼包
    private GameLBGridViewXSAdapter xsadapter;//限时礼包
    /**
     * Row kinds matched by onCreateViewHolder; getItemViewType returns only the values 2 to 7.
     */
    private static final int TYPE_SERACH = 1;
    private static final int TYPE_LIKE_LB_TITLE = 2;//最热礼包标题
    private static final int TYPE_LIKE_LB = 3;//最热礼包内容
    private static final int TYPE_XS_LB_TITLE = 4;//限时礼包标题
    private static final int TYPE_XS_LB = 5;//限时礼包内容
    private static final int TYPE_LB_ITEM_TITLE = 6;//最新测试礼包标题
    private static final int TYPE_LB_ITEM = 7;//最新测试礼包item
    /**
     * Read when a gift is claimed, to get the stored user id.
     */
    public SharedPreferences sp;
    /**
     * The dialog most recently opened by startDialog, which its close and copy buttons dismiss.
     */
    private AlertDialog dialog ;
    public GameLBAdapter(Activity context, List<GiftHorizontal> like_infos, List<GiftHorizontal> xs_infos, List<GiftVertical> lb_item_infos){
        this.context=context;
        this.like_infos=like_infos;
        this.xs_infos=xs_infos;
        this.lb_item_infos=lb_item_infos;
        sp = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
    }
    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 4 are the fixed rows, so position 4 is the list title and position 5 is
        // the first gift row.
        if (position == 0) {
            return TYPE_LIKE_LB_TITLE;
        } else if (position == 1) {
            return TYPE_LIKE_LB;
        }else if (position == 2){
            return TYPE_XS_LB_TITLE;
        }else if (position == 3){
            return TYPE_XS_LB;
        } else if (position == 4) {
            return TYPE_LB_ITEM_TITLE;
        } else {
            return TYPE_LB_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SERACH:
                return null;
            case TYPE_LIKE_LB_TITLE:
                return new HolderType_like_title(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_lb_like_title,parent,false));
            case TYPE_LIKE_LB:
                return new  HolderTypeLikeGridView(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_lb_gridview, parent, false));
            case TYPE_XS_LB_TITLE:
                return new HolderTypeXS_Titel(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_lb_xs_title,parent,false));
            case TYPE_XS_LB:
                return new  HolderType_XS_GridView(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_lb_gridview, parent, false));
            case TYPE_LB_ITEM_TITLE:
                return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_gift_item_title, parent, false));
            case TYPE_LB_ITEM:
                return new HolderTypeItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_lb_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type; ItemHolder, the list-title row, matches
        // no branch and is shown as inflated.
        if (holder instanceof HolderType_like_title) {
            OnBindLikeTitle((HolderType_like_title) holder, position);
        } else if (holder instanceof HolderTypeLikeGridView) {
            OnBindLikeGride((HolderTypeLikeGridView) holder, position);
        }else if (holder instanceof HolderTypeXS_Titel) {
            OnBintTypeXSTitle((HolderTypeXS_Titel) holder, position);
        } else if (holder instanceof  HolderType_XS_GridView){
            OnBindTypeXSGride((HolderType_XS_GridView) holder, position);
        }
        else if (holder instanceof HolderTypeItem) {
            OnBindTypeItem((HolderTypeItem)holder,position);
        }
    }

    @Override
    public int getItemCount() {
        // A null gift list counts as empty, so the five fixed rows still appear; with 3 gifts the
        // count is 5 + 3 = 8.
        int giftCount = lb_item_infos != null ? lb_item_infos.size() : 0;
        return 5+giftCount;
    }

    /**
     * 绑定CardView
     */
    private void OnBindTypeItem(HolderTypeItem viewHolder, final int i) {
        //因为占了5个item，所以这里的position尽量不要改动，改的话会错位的
        final int position=i-TYPE_XS_LB;
        // The gift index is the adapter position minus 5, so adapter position 5 reads gift 0; the
        // click lambdas below capture this index.
        Glide.with(context).load(lb_item_infos.get(position).getIcon()).into(viewHolder.game_lb_icon);
        viewHolder.game_lb_name.setText(lb_item_infos.get(position).getGname());
        // cate and num must be integer strings or parseInt throws; they are widened to double so
        // the division keeps its fraction.
        double cate = Integer.parseInt(lb_item_infos.get(position).getCate());
        double num = Integer.parseInt(lb_item_infos.get(position).getNum());
        // num as a percentage of cate, truncated toward zero: num 30 and cate 120 give 0.25, then
        // 25. A cate of zero makes the double division infinite or NaN instead of throwing.
        int proNum=(int) ((num/cate)*100);
        viewHolder.tv_sy.setText(proNum+"%");
        viewHolder.game_lb_progress.setProgress(proNum);
        viewHolder.tv_content.setText(lb_item_infos.get(position).getContent());
        // Both listeners are set again on every bind, so a recycled row opens or claims the gift
        // it now shows.
        viewHolder.lb_item.setOnClickListener(v -> {
            //点击跳转至礼包详情界面
            Intent intent=new Intent(context,GameLBDataActivity.class);
            // The gift's id travels to the detail screen under the "id" extra.
            intent.putExtra("id",lb_item_infos.get(position).getId());
            context.startActivity(intent);
        });
        viewHolder.btn_togo.setOnClickListener(v -> {
            String gid = lb_item_infos.get(position).getGid();
            String type = lb_item_infos.get(position).getType();
            // An empty string is sent when no user id is stored.
            String uid = sp.getString(ApiUrls.USER_ID_KEY, "");

            // The claim's outcome comes back through the listener: success opens the copy dialog
            // with the message, and error shows it as a toast.
            new GameLbApi().receiveGift(uid, gid,type, new ToGoLBListener() {
                @Override
                public void success(String msg) {
                    startDialog(msg);
                }

                @Override
                public void error(String msg) {
                    ToastUtil.show(context,msg);
                }
            });
        });
    }
    /**
     * 绑定最热礼包标题Item
     */
    private void OnBindLikeTitle(HolderType_like_title viewHolder, int position) {
        // The list is on screen once this row binds, so the loading indicator is taken down.
        LoadingUtil.setLoading(context, false);
        DensityUtil.scaleForDensity(context,84);
    }
    /**
     * 绑定最热礼包列表
     */
    private void OnBindLikeGride(HolderTypeLikeGridView viewHolder, int position) {
        // A new grid adapter over the same like_infos reference is made on each bind, so the grid
        // shows the list contents as they stand at bind time.
        likeadapter=new GameLBGridViewLikeAdapter(context,like_infos);
        viewHolder.home_frg_jx_gridVIew.setAdapter(likeadapter);
    }

    /**
     * The limited-time title has no data to fill, so its layout is shown as inflated.
     */
    private void OnBintTypeXSTitle(HolderTypeXS_Titel holder, int position) {

    }

    /**
     * 绑定限时礼包列表
     */
    private void OnBindTypeXSGride(HolderType_XS_GridView viewHolder, int position) {
        // As with the hot grid, a new adapter over the current xs_infos reference is attached each
        // time this row binds.
        xsadapter=new GameLBGridViewXSAdapter(context,xs_infos);
        viewHolder.home_frg_jx_gridVIew.setAdapter(xsadapter);
    }
    /**
     * 最热礼包标题view
     */
    public class HolderType_like_title extends RecyclerView.ViewHolder {
        public HolderType_like_title(View itemView) {
            super(itemView);

        }
    }
    /**
     * 最热礼包GridView
     */
    public class HolderTypeLikeGridView extends RecyclerView.ViewHolder {
        /**
         * The grid inside the shared game_lb_gridview layout, which the hot-gift adapter fills.
         */
        public GridView home_frg_jx_gridVIew;
        public HolderTypeLikeGridView(View itemView) {
            super(itemView);
            home_frg_jx_gridVIew=itemView.findViewById(R.id.game_item_lb_gridview);
        }
    }


    /**
     * 限时礼包标题view
     */
    public class HolderTypeXS_Titel extends RecyclerView.ViewHolder {
        public HolderTypeXS_Titel(View itemView) {
            super(itemView);

        }
    }
    /**
     * 限时礼包GridView
     */
    public class HolderType_XS_GridView extends RecyclerView.ViewHolder {
        /**
         * The same grid id as the hot-gift holder, because both rows inflate game_lb_gridview.
         */
        public GridView home_frg_jx_gridVIew;
        public HolderType_XS_GridView(View itemView) {
            super(itemView);
            home_frg_jx_gridVIew=itemView.findViewById(R.id.game_item_lb_gridview);
        }
    }

    /**
     * Holds the child views of one gift row, found once when the row is created and reused across
     * binds.
     */
    public class HolderTypeItem extends RecyclerView.ViewHolder {
        public ImageView game_lb_icon;
        public TextView game_lb_name,tv_sy,tv_content;
        public ProgressBar game_lb_progress;
        public Button btn_togo;
        public RelativeLayout lb_item;
        public HolderTypeItem(View itemView)  {
            super(itemView);
            game_lb_icon=itemView.findViewById(R.id.game_lb_icon);
            game_lb_name=itemView.findViewById(R.id.game_lb_name);
            game_lb_progress=itemView.findViewById(R.id.game_lb_progress);
            tv_sy=itemView.findViewById(R.id.tv_sy);
            tv_content=itemView.findViewById(R.id.tv_content);
            btn_togo=itemView.findViewById(R.id.btn_togo);
            lb_item=itemView.findViewById(R.id.lb_item);
        }
    }

    /**
     * Holder for the list-title row at position 4; onBindViewHolder has no branch for it.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    /**
     * 自定义礼包弹框
     */
    final void startDialog(String str) {
        // A custom layout is used so its own close and copy buttons can be wired to the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.gamelb_dialog, null);
        builder.setView(layout);
        TextView textView= layout.findViewById(R.id.lb_card);
        Button btn_close =  layout.findViewById(R.id.btn_close);
        Button btn_downloader =  layout.findViewById(R.id.btn_downloader);

        // dialog is assigned by builder.show() below, before any click can happen, so the lambda
        // dismisses the dialog just shown.
        btn_close.setOnClickListener(v -> dialog.dismiss());
        // Selectable text also lets the user copy part of the message by hand.
        textView.setTextIsSelectable(true);
        textView.setText(str);
        // Copies the full message as plain text under the label "lb", confirms with a toast, then
        // closes the dialog.
        btn_downloader.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("lb", str);
            clipboard.setPrimaryClip(cd);
            ToastUtil2.show("复制成功");
            dialog.dismiss();
        });
        dialog = builder.show();
    }
}
