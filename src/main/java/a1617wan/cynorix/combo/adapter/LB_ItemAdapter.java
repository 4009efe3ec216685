/*
 * Shows a list of GiftVertical gift packs, each with an icon, a game name, a description and a
 * percentage bar. getView reuses row views through MyViewHolder and computes the percentage from
 * the entry's num and cate strings. It also wires two taps: the row opens GameLBDataActivity with
 * the entry id, and the button asks GameLbApi to receive the gift for the stored uid and the
 * entry's gid and type. The outcome comes back through ToGoLBListener and is shown as a toast:
 * success through ToastUtil2, error through ToastUtil.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.GameLBDataActivity;
import a1617wan.cynorix.combo.bean.GiftVertical;
import a1617wan.cynorix.combo.api.GameLbApi;
import a1617wan.cynorix.combo.listener.ToGoLBListener;
import app.cynorix.combo.util.ToastUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.util.List;

public class LB_ItemAdapter extends ArrayAdapter<GiftVertical> {
    private List<GiftVertical> beans;
    /**
     * Sent unchanged with every gift request made from this list.
     */
    private String uid;
    Context context;

    public LB_ItemAdapter(@NonNull Context context, int resource, @NonNull List<GiftVertical> beans, String uid) {
        super(context, resource, beans);
        this.context = context;
        this.beans = beans;
        this.uid = uid;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Nullable
    @Override
    public GiftVertical getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            holder = new MyViewHolder();
            // Inflated without a parent, so the row root's layout params are not resolved against
            // the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.game_lb_item, null);
            holder.game_lb_icon = convertView.findViewById(R.id.game_lb_icon);
            holder.game_lb_name = convertView.findViewById(R.id.game_lb_name);
            holder.game_lb_progress = convertView.findViewById(R.id.game_lb_progress);
            holder.tv_sy = convertView.findViewById(R.id.tv_sy);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.btn_togo = convertView.findViewById(R.id.btn_togo);
            holder.lb_item = convertView.findViewById(R.id.lb_item);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        Glide.with(context)
                .load(beans.get(position).getIcon())
                .into(holder.game_lb_icon);
        holder.game_lb_name.setText(beans.get(position).getGname());
        // Both fields arrive as strings; Integer.parseInt throws NumberFormatException if either
        // is not a plain integer.
        int cate = Integer.parseInt(beans.get(position).getCate());
        int num = Integer.parseInt(beans.get(position).getNum());
        // num is divided as a double and scaled to a percentage before being truncated to int. For
        // example, num 30 and cate 120 give 0.25, then 25.0, so the row shows "25%" and the bar is
        // set to 25.
        int progress = (int) (num / (cate * 1.0) * 100);
        holder.tv_sy.setText(progress + "%");
        holder.tv_content.setText(beans.get(position).getContent());
        holder.game_lb_progress.setProgress(progress);
        //点击监听
        holder.lb_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameLBDataActivity.class);
                intent.putExtra("id", beans.get(position).getId());
                context.startActivity(intent);
            }
        });
        // The lambda captures position, and the listener is reset on every getView, so a reused
        // row requests the gift it currently shows.
        holder.btn_togo.setOnClickListener(v -> {
            String gid = beans.get(position).getGid();
            String type = beans.get(position).getType();
            new GameLbApi().receiveGift(uid, gid, type, new ToGoLBListener() {
                @Override
                public void success(String msg) {
                    ToastUtil2.show(msg);
                }

                @Override
                public void error(String msg) {
                    ToastUtil.show(context,msg);
                }
            });
        });
        return convertView;
    }

    /**
     * Holds the seven views found once per inflated row; stored as that row's tag.
     */
    public static class MyViewHolder {

        public ImageView game_lb_icon;
        public TextView game_lb_name;
        public ProgressBar game_lb_progress;
        public TextView tv_sy;
        public TextView tv_content;
        public Button btn_togo;
        public RelativeLayout lb_item;
    }
}
