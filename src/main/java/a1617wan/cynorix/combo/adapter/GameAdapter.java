/*
 * Builds the rows of a list of GameBean entries for an AdapterView. Each getView call inflates a
 * home_shouyou_game_item row and fills the icon, name, play count and summary. It wires a tap on
 * the row to the game detail screen. The int type picks the start button's role. Type 2 opens the
 * game in X5_Activity after a login check. Any other value turns the button into a download
 * control driven by DownloadButtonHelper, gated by UserSession.isSubAllowed. The beans list given
 * to the constructor is shared with the ArrayAdapter superclass and read on every call.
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

/**
 * getCount, getItem and getItemId are all answered directly from beans by position.
 */
public class GameAdapter extends ArrayAdapter<GameBean> {
    private List<GameBean> beans;
    private List<Integer> bq1=new ArrayList<>();
    private List<Integer> bq2=new ArrayList<>();
    private List<Integer> bq3=new ArrayList<>();
    private List<Integer> zk=new ArrayList<>();
    private Context context;
    private int type;
    private AlertDialog dialog;
    private int i=1;
    public GameAdapter(Context context, int resource, List<GameBean> beans, int type) {
        super(context, resource, beans);
        this.context = context;
        this.beans = beans;
        this.type = type;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder's constructor does nothing with convertView. Its fields are filled below from
        // the freshly inflated row.
        ViewHolder viewHolder = new ViewHolder(convertView);

        // Inflates a new row on every call with a null parent, and returns it at the end in place
        // of the passed convertView.
        convertView=LayoutInflater.from(context).inflate(R.layout.home_shouyou_game_item, null);
        viewHolder.bq1= convertView.findViewById(R.id.second_home_hot_game_bq1);
        viewHolder.bq2= convertView.findViewById(R.id.second_home_hot_game_bq2);
        viewHolder.bq3= convertView.findViewById(R.id.second_home_hot_game_bq3);
        viewHolder.img = convertView.findViewById(R.id.second_home_hot_game_img);
        viewHolder.name = convertView.findViewById(R.id.second_home_hot_game_name);
        viewHolder.size = convertView.findViewById(R.id.second_home_hot_game_size);
        viewHolder.desc =  convertView.findViewById(R.id.second_home_hot_game_desc);
        viewHolder.start =  convertView.findViewById(R.id.second_home_hot_game_start);
        viewHolder.root = convertView.findViewById(R.id.second_home_hot_game_root);
        viewHolder.discount= convertView.findViewById(R.id.second_home_hot_game_discount);
        viewHolder.disCountRoot=convertView.findViewById(R.id.second_home_hot_game_discount_root);
        viewHolder.bottom=convertView.findViewById(R.id.item_bottom_layout);
        viewHolder.start.setTextSize(DensityUtil.scaleForDensity(context, 38));

        Glide.with(context).load(beans.get(position).getIcon()).into(viewHolder.img);
        viewHolder.name.setText(beans.get(position).getName());
        // Shows the play count followed by a fixed Chinese suffix.
        viewHolder.size.setText(beans.get(position).getNumber()+"人玩过");
        viewHolder.desc.setText(beans.get(position).getSummary());
        // The lambda captures position, so the tap opens the game that was bound at this position,
        // passing its id to GamesXQActivity.
        viewHolder.root.setOnClickListener(v -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            intent.putExtra("id", beans.get(position).getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            context.startActivity(intent);
        });
        // The bottom layout is hidden for every row, whatever the type.
        viewHolder.bottom.setVisibility(View.GONE);
        // type 2 makes the button an "open" action. Every other type turns it into a download
        // control.
        if (type == 2) {
            viewHolder.start.setOnClickListener(v -> {
                UserSession userSession = new UserSession();
                if (userSession.isLoggedIn()) {
                    Intent intent = new Intent(context, X5_Activity.class);

                    // A null gtype falls back to "2"; otherwise its toString() is passed as the
                    // "type" extra.
                    if (beans.get(position).getGtype() == null){
                        intent.putExtra("type", "2");
                    }
                    else
                        intent.putExtra("type", beans.get(position).getGtype().toString());
                    intent.putExtra("gid", beans.get(position).getId());
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));

                }
            });
            viewHolder.start.setCurrentText("打开");
        } else {
            // Links the button to the download state for this row's aurl before the click listener
            // is attached.
            new DownloadButtonHelper().bindButton(context, beans.get(position).getAurl(), viewHolder.start);
            viewHolder.root.setMinimumHeight(DensityUtil.scaleForDensity(context, 219));
            viewHolder.start.setCurrentText("下载");
            viewHolder.start.setOnClickListener(v -> {
                UserSession userSession = new UserSession();
                // Downloads start or resume only when isSubAllowed() holds. Otherwise the user is
                // sent to LoginActivity.
                if (userSession.isSubAllowed()) {
                    new DownloadButtonHelper().startOrResumeDownload(
                            context,
                            beans.get(position).getAurl(),
                            beans.get(position).getName(),
                            beans.get(position).getIcon(),
                            viewHolder.start
                    );
                }else{
                    context.startActivity(new Intent(context,LoginActivity.class));
                }
            });
        }
        return convertView;
    }

    @Override
    public GameBean getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are simply positions, so they change when beans is reordered.
        return i;
    }
    public class ViewHolder{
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

        public ViewHolder(View view) {}
    }
}
