/*
 * Builds the rows of a game list from a list of GameBean. getView inflates a fresh row for each
 * call, fills its views, loads the icon with Glide, and makes a tap on the row open
 * GamesXQActivity. The adapter's type picks one of two row styles. With type 2 a row shows a play
 * count, tag and discount badges, and a button that opens X5_Activity once UserSession reports a
 * login. Any other type shows size and download count and hands the button to
 * DownloadButtonHelper. The position lists below persist across getView calls and only grow.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.GamesXQActivity;
import a1617wan.cynorix.combo.activity.LoginActivity;
import a1617wan.cynorix.combo.activity.X5_Activity;
import a1617wan.cynorix.combo.bean.Flag;
import a1617wan.cynorix.combo.bean.GameBean;
import app.cynorix.combo.download.DownloadButtonHelper;
import a1617wan.cynorix.combo.kotlin.util.UserSession;
import app.cynorix.combo.util.DensityUtil;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.util.ArrayList;
import java.util.List;

public class ShouyouAdapter extends ArrayAdapter<GameBean> {

    /**
     * The same list given to the superclass; getCount, getItem and every getView lookup read it
     * directly by position.
     */
    private List<GameBean> beans;
    private AlertDialog dialog;
    /**
     * Equal to 2 selects the play-count row style; any other value selects the download style. It
     * is also forwarded as the "type" extra when a row is tapped.
     */
    private int type;
    /**
     * Positions whose first tag is non-null and non-empty, filled only in type 2 rows. bq2 and bq3
     * do the same for the second and third tags.
     */
    private List<Integer> bq1 = new ArrayList<>();
    private List<Integer> bq2 = new ArrayList<>();
    private List<Integer> bq3 = new ArrayList<>();
    /**
     * Positions whose discount value is non-zero; such rows show the discount badge.
     */
    private List<Integer> zk = new ArrayList<>();
    private Context context;
    /**
     * Positions already seen by getView. Tag and discount positions are collected on the first
     * getView of each position, so later calls for it rely on positions already recorded.
     */
    private List<Integer> boundPositions = new ArrayList<>();

    /**
     * textViewResourceId goes only to the superclass; the row layout actually used is the one
     * inflated in getView.
     */
    public ShouyouAdapter(Context context, int textViewResourceId, List<GameBean> objects, int type) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.beans = objects;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of a NullPointerException.
        if (beans != null) {
            return beans.size();
        } else {
            return 0;
        }
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder's constructor ignores its argument, so every field is assigned below from the
        // newly inflated row.
        final ViewHolder vh = new ViewHolder(convertView);
        // A new row is inflated on every call and any recycled convertView is dropped. Because no
        // parent is passed, layout parameters declared on the layout's root element are not
        // applied.
        convertView = LayoutInflater.from(context).inflate(R.layout.home_shouyou_game_item, null);
        vh.bq1 = convertView.findViewById(R.id.second_home_hot_game_bq1);
        vh.bq2 = convertView.findViewById(R.id.second_home_hot_game_bq2);
        vh.bq3 = convertView.findViewById(R.id.second_home_hot_game_bq3);
        vh.img = convertView.findViewById(R.id.second_home_hot_game_img);
        vh.name = convertView.findViewById(R.id.second_home_hot_game_name);
        vh.size = convertView.findViewById(R.id.second_home_hot_game_size);
        vh.desc = convertView.findViewById(R.id.second_home_hot_game_desc);
        vh.start = convertView.findViewById(R.id.second_home_hot_game_start);
        vh.root = convertView.findViewById(R.id.second_home_hot_game_root);
        vh.discount = convertView.findViewById(R.id.second_home_hot_game_discount);
        vh.disCountRoot = convertView.findViewById(R.id.second_home_hot_game_discount_root);
        vh.bottom = convertView.findViewById(R.id.item_bottom_layout);
        Glide.with(context)
                .load(beans.get(position).getIcon())
                .into(vh.img);
        vh.name.setText(beans.get(position).getName());
        vh.desc.setText(beans.get(position).getSummary());
        // The lambda captures this call's position and reads beans again at click time. It sends
        // the item id, Flag.Flag_ZX and the adapter type to GamesXQActivity.
        vh.root.setOnClickListener(v -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            intent.putExtra("id", beans.get(position).getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            intent.putExtra("type", type);
            context.startActivity(intent);
        });
        if (type == 2) {
            // For example, a number of 120 shows as "120人玩过".
            vh.size.setText(beans.get(position).getNumber() + "人玩过");
            // Each position is appended at most once, the first time it is built.
            if (!boundPositions.contains(position)) {
                boundPositions.add(position);
                // A discount of 0 means no badge; any other value, negative included, records the
                // position.
                if (beans.get(position).getZhekou() != 0) {
                    zk.add(position);
                }
                // Empty and null tags are both treated as absent, so the label stays at its layout
                // default.
                if (beans.get(position).getBiaoqian1() != null && !beans.get(position).getBiaoqian1().equals("")) {
                    bq1.add(position);
                }
                if (beans.get(position).getBiaoqian2() != null && !beans.get(position).getBiaoqian2().equals("")) {
                    bq2.add(position);
                }
                if (beans.get(position).getBiaoqian3() != null && !beans.get(position).getBiaoqian3().equals("")) {
                    bq3.add(position);
                }
            }
            // Each row is freshly inflated, so badges are made visible only here and otherwise
            // keep the layout's default visibility. Each contains call scans its list linearly.
            if (zk.contains(position)) {
                vh.discount.setText(String.valueOf(beans.get(position).getZhekou()));
                vh.disCountRoot.setVisibility(View.VISIBLE);
            }
            if (bq1.contains(position)) {
                vh.bq1.setVisibility(View.VISIBLE);
                vh.bq1.setText(beans.get(position).getBiaoqian1());
            }
            if (bq2.contains(position)) {
                vh.bq2.setVisibility(View.VISIBLE);
                vh.bq2.setText(beans.get(position).getBiaoqian2());
            }
            if (bq3.contains(position)) {
                vh.bq3.setVisibility(View.VISIBLE);
                vh.bq3.setText(beans.get(position).getBiaoqian3());
            }
            // A new UserSession is created on every click. If it reports a login, X5_Activity gets
            // a type and the item id as "gid"; otherwise LoginActivity is opened.
            vh.start.setOnClickListener((v -> {
                UserSession userSession = new UserSession();
                if (userSession.isLoggedIn()) {
                    Intent intent = new Intent(this.context, X5_Activity.class);
                    // A null game type falls back to the string "2"; otherwise its toString value
                    // is sent.
                    if (beans.get(position).getGtype() == null) {
                        intent.putExtra("type", "2");
                    } else {
                        intent.putExtra("type", beans.get(position).getGtype().toString());
                    }
                    intent.putExtra("gid", beans.get(position).getId());
                    this.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }));
            vh.start.setCurrentText("打开");
        } else {
            // For example, size 45 and number 300 show as "45M | 300人下载".
            vh.size.setText(beans.get(position).getSize() + "M | " + beans.get(position).getNumber() + "人下载");
            // The button is registered with DownloadButtonHelper for the item's download URL
            // before its label and click handler are set below.
            new DownloadButtonHelper().bindButton(context,beans.get(position).getAurl(),vh.start);
            vh.bottom.setVisibility(View.GONE);
            // Download-style rows hide the bottom layout and get a minimum height of 219 converted
            // with DensityUtil.scaleForDensity.
            vh.root.setMinimumHeight(DensityUtil.scaleForDensity(context, 219));
            vh.start.setCurrentText("下载");
            // Each click creates a new DownloadButtonHelper and passes it the URL, name, icon and
            // the same button bound above.
            vh.start.setOnClickListener(v -> {
                new DownloadButtonHelper().startOrResumeDownload(context,
                        beans.get(position).getAurl(),
                        beans.get(position).getName(),
                        beans.get(position).getIcon(),
                        vh.start
                );
            });
        }
        return convertView;
    }

    @Override
    public GameBean getItem(int position) {
        // Reads beans directly; an out-of-range position makes List.get throw
        // IndexOutOfBoundsException.
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids change whenever items are inserted or removed
        // before it.
        return position;
    }

    public class ViewHolder {
        @BindView(R.id.second_home_hot_game_img)
        ImageView img;
        @BindView(R.id.second_home_hot_game_name)
        TextView name;
        @BindView(R.id.second_home_hot_game_size)
        TextView size;
        @BindView(R.id.second_home_hot_game_desc)
        TextView desc;
        @BindView(R.id.second_home_hot_game_start)
        AnimDownloadProgressButton start;
        @BindView(R.id.second_home_hot_game_root)
        RelativeLayout root;
        @BindView(R.id.second_home_hot_game_discount)
        TextView discount;
        @BindView(R.id.second_home_hot_game_bq1)
        TextView bq1;
        @BindView(R.id.second_home_hot_game_bq2)
        TextView bq2;
        @BindView(R.id.second_home_hot_game_bq3)
        TextView bq3;
        @BindView(R.id.second_home_hot_game_discount_root)
        RelativeLayout disCountRoot;
        @BindView(R.id.item_bottom_layout)
        LinearLayout bottom;

        /**
         * Does nothing with the view; the fields stay null until getView assigns them.
         */
        public ViewHolder(View view) {
        }

    }
}
