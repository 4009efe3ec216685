/*
 * Builds a game list with three kinds of row: the first row is a block of three featured games,
 * the second is a static title, and each later row shows one game. getItemViewType picks the row
 * kind from the position alone, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the holder to onBindTop, onBindTitle or onBindItem. Games 0 to 2 fill the
 * top block, so the item rows start at game 3. Each download button is handed to
 * DownloadButtonHelper with its game's download address. When tapped, it opens LoginActivity
 * unless UserSession allows the action, in which case the download starts or resumes.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.GamesXQActivity;
import a1617wan.cynorix.combo.activity.LoginActivity;
import a1617wan.cynorix.combo.bean.Flag;
import a1617wan.cynorix.combo.bean.Game;
import app.cynorix.combo.download.DownloadButtonHelper;
import a1617wan.cynorix.combo.kotlin.util.UserSession;
import app.cynorix.combo.util.DensityUtil;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

//是根据没个位置来决定的

public class NewGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType: position 0 is TYPE_TOP, position 1 is TYPE_TITLE, and
     * every later position is TYPE_ITEM.
     */
    public static final int TYPE_TOP = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_ITEM = 3;

    List<String> list = new ArrayList<>();
    private Context context;
    /**
     * Shared by all row kinds. The top block reads indexes 0, 1 and 2, so it expects at least
     * three games.
     */
    private List<Game> games;


    public NewGameAdapter(Context context, List<Game> games) {
        this.context = context;
        this.games = games;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Item rows pass position + 1 because the title row takes a position but no game. For
        // example, position 2 binds game 3, right after the three top games.
        if (holder instanceof ItemHolder) {
            onBindItem((ItemHolder) holder, position + 1);
        }
        if (holder instanceof TopHolder) {
            onBindTop((TopHolder) holder, position);
        }
        if (holder instanceof TitleHolder) {
            onBindTitle((TitleHolder) holder);
        }

    }

    /**
     * The title layout has no data to fill.
     */
    public void onBindTitle(TitleHolder holder) {
        //什么都不用做

    }

    /**
     * The position argument is not read; the block always shows games 0, 1 and 2.
     */
    public void onBindTop(TopHolder holder, int position) {
        Glide.with(context)
                .load(games.get(0).getIcon())
                .into(holder.icon1);
        Glide.with(context)
                .load(games.get(1).getIcon())
                .into(holder.icon2);
        Glide.with(context)
                .load(games.get(2).getIcon())
                .into(holder.icon3);
        holder.name1.setText(games.get(0).getName());
        holder.name2.setText(games.get(1).getName());
        holder.name3.setText(games.get(2).getName());
        // All three buttons get the third button's current height as their corner radius, and the
        // same scaled text size.
        holder.start1.setButtonRadius(holder.start3.getHeight());
        holder.start1.setTextSize(DensityUtil.scaleForDensity(context, 38));
        holder.start2.setButtonRadius(holder.start3.getHeight());
        holder.start2.setTextSize(DensityUtil.scaleForDensity(context, 38));
        holder.start3.setButtonRadius(holder.start3.getHeight());
        holder.start3.setTextSize(DensityUtil.scaleForDensity(context, 38));
        // Each button is handed to a fresh DownloadButtonHelper together with its own game's
        // download address.
        new DownloadButtonHelper().bindButton(context, games.get(0).getAurl(), holder.start1);
        new DownloadButtonHelper().bindButton(context, games.get(1).getAurl(), holder.start2);
        new DownloadButtonHelper().bindButton(context, games.get(2).getAurl(), holder.start3);

        // UserSession is created and checked when the tap happens, not at bind time. If
        // isSubAllowed is false, the login screen opens; otherwise the download for game 0 starts
        // or resumes on this button.
        holder.start1.setOnClickListener(view -> {
            UserSession session = new UserSession();
            if (!session.isSubAllowed()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else {
                new DownloadButtonHelper().startOrResumeDownload(context, games.get(0).getAurl(),games.get(0).getName(),games.get(0).getIcon(),holder.start1);
            }
        });
        holder.start2.setOnClickListener(view -> {
            UserSession session = new UserSession();
            if (!session.isSubAllowed()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else {
                new DownloadButtonHelper().startOrResumeDownload(context, games.get(1).getAurl(),games.get(1).getName(),games.get(1).getIcon(),holder.start2);
            }
        });
        holder.start3.setOnClickListener(view -> {
            UserSession session = new UserSession();
            if (!session.isSubAllowed()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else {
                new DownloadButtonHelper().startOrResumeDownload(context, games.get(2).getAurl(),games.get(2).getName(),games.get(2).getIcon(),holder.start3);
            }
        });
        //头像的点击事件
        holder.icon1.setOnClickListener(view -> {
            // Tapping an icon opens GamesXQActivity with the game id, the Flag_ZX flag and the
            // game's system type as an int. Integer.parseInt throws if that string is not an
            // integer.
            Intent intent = new Intent(context, GamesXQActivity.class);
            intent.putExtra("id", games.get(0).getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            intent.putExtra("type",Integer.parseInt(games.get(0).getSystem_type()));
            context.startActivity(intent);
        });
        holder.icon2.setOnClickListener(view -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            intent.putExtra("id", games.get(1).getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            intent.putExtra("type",Integer.parseInt(games.get(1).getSystem_type()));
            context.startActivity(intent);
        });
        holder.icon3.setOnClickListener(view -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            intent.putExtra("id", games.get(2).getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            intent.putExtra("type",Integer.parseInt(games.get(2).getSystem_type()));
            context.startActivity(intent);
        });

    }

    /**
     * Binds one game row. Here, position is already the index into games, one more than the
     * adapter position.
     */
    public void onBindItem(ItemHolder holder, int position) {
        holder.tv_name.setText(games.get(position).getName());
        Glide.with(context).load(games.get(position).getIcon()).into(holder.img_icon);
        holder.tv_type.setText(games.get(position).getType());
        holder.tv_summary.setText(games.get(position).getSummary());
        // The size string is shown with "M" appended, so "35" becomes "35M".
        holder.size.setText(games.get(position).getSize() + "M");
        holder.btn_start.setButtonRadius(holder.btn_start.getHeight());
        holder.btn_start.setTextSize(DensityUtil.scaleForDensity(context, 38));
        new DownloadButtonHelper().bindButton(context, games.get(position).getAurl(), holder.btn_start);
        
        // Same gate as the top buttons: without permission from UserSession, LoginActivity opens;
        // otherwise the download for this row's game starts or resumes.
        holder.btn_start.setOnClickListener(view -> {
            UserSession session = new UserSession();
            if (!session.isSubAllowed()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else {
                new DownloadButtonHelper().startOrResumeDownload(context, games.get(position).getAurl(),games.get(position).getName(),games.get(position).getIcon(),holder.btn_start);
            }
        });
        holder.item_layout.setOnClickListener(view->{
            Intent intent = new Intent(context, GamesXQActivity.class);
            intent.putExtra("id", games.get(position).getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            intent.putExtra("type",Integer.parseInt(games.get(position).getSystem_type()));
            context.startActivity(intent);
        });

        holder.tv_number.setText(games.get(position).getNumber());
        // The point string is parsed with Float.parseFloat, so "4.5" sets a rating of 4.5. A
        // non-numeric string throws.
        holder.ratingBar.setRating(Float.parseFloat(games.get(position).getPoint()));

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every value getItemViewType returns has a case here, so the holder is always set before
        // it is returned.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {

            case TYPE_TOP:
                holder = new TopHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.act_newgames_top, parent, false));
                break;
            case TYPE_TITLE:
                holder = new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_home_games, parent, false));
                break;
            case TYPE_ITEM:
                holder = new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_home_games_item, parent, false));
                break;

        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {

            return TYPE_TOP;
        } else if (position == 1) {

            return TYPE_TITLE;
        } else {

            return TYPE_ITEM;
        }

    }

    @Override
    public int getItemCount() {

        // One less than the number of games, because the three top games share one row and the
        // title adds one. For example, 10 games give 1 + 1 + 7 = 9 rows.
        return games.size() - 1;
    }

    /**
     * Views of one game row, looked up once when the row is inflated.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public ImageView img_icon;
        public TextView tv_type;
        public TextView tv_number;
        public TextView tv_summary;
        public AnimDownloadProgressButton btn_start;
        public RelativeLayout item_layout;
        public TextView size;

        public MaterialRatingBar ratingBar;

        public ItemHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.frag_home_games_icon);
            tv_name = itemView.findViewById(R.id.game_name);
            tv_number = itemView.findViewById(R.id.game_pl_num);
            tv_summary = itemView.findViewById(R.id.games_content);
            btn_start = itemView.findViewById(R.id.btn_start);
            item_layout = itemView.findViewById(R.id.frag_home_game);
            tv_type = itemView.findViewById(R.id.game_lx);
            size = itemView.findViewById(R.id.game_size);
            ratingBar = itemView.findViewById(R.id.frag_home_games_rating);
        }
    }


    /**
     * Holds the frag_home_games layout as it is; no views are looked up.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {


        public TitleHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    /**
     * ButterKnife.bind fills the fields in the constructor instead of findViewById. They are not
     * private, which the binding class needs because it assigns them directly.
     */
    public class TopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon1)
        CircleImageView icon1;
        @BindView(R.id.name1)
        TextView name1;
        @BindView(R.id.icon2)
        CircleImageView icon2;
        @BindView(R.id.name2)
        TextView name2;
        @BindView(R.id.icon3)
        CircleImageView icon3;
        @BindView(R.id.name3)
        TextView name3;
        @BindView(R.id.btn_start1)
        AnimDownloadProgressButton start1;
        @BindView(R.id.btn_start2)
        AnimDownloadProgressButton start2;
        @BindView(R.id.btn_start3)
        AnimDownloadProgressButton start3;


        public TopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

}
