/*
 * Shows a user's trade orders in a list, one row per DealOrderBean, with actions to cancel, delete
 * or edit each one. getView reuses rows through a ViewHolder kept in the view tag and fills in the
 * images and texts. It then picks a status label and which button layout shows, based on the
 * adapter's state mode and the bean's shop_ok and status codes. Cancel and delete post the order
 * id to the server and, when the reply has a code of "1", drop the bean from the list and refresh.
 * Edit opens DealAddActivity after a confirmation dialog.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.deal.DealAddActivity;
import a1617wan.cynorix.combo.deal.bean.DealOrderBean;
import app.cynorix.combo.util.JsonUtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DealOrderAdapter extends ArrayAdapter<DealOrderBean> {
    /**
     * The same list passed to the superclass. The count and item lookups below read it directly,
     * and removals in the click handlers change what the list shows.
     */
    List<DealOrderBean> beans;
    Context context;
    /**
     * List mode: 0 shows orders with their review or sold state and the matching layout, while 1
     * shows every row as a completed trade with both layouts hidden. Any other value sets no label
     * or visibility.
     */
    private int state;//状态

    public DealOrderAdapter(@NonNull Context context, int resource, @NonNull List<DealOrderBean> objects, int state) {
        super(context, resource, objects);
        this.context = context;
        this.beans = objects;
        this.state = state;
    }

    public int getCount() {
        return beans.size();
    }


    @Nullable
    public DealOrderBean getItem(int position) {
        return beans.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @NonNull
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // A new row is inflated only when there is none to reuse. The holder is stored as the tag
        // so a recycled row skips the id lookups.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.deal_order_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        Glide.with(context).load(beans.get(position).getIcon()).into(viewHolder.icon);
        Glide.with(context).load(beans.get(position).getImages()).into(viewHolder.image);
        viewHolder.gameName.setText(beans.get(position).getGname());
        viewHolder.gName.setText(beans.get(position).getGname());
        viewHolder.title.setText(beans.get(position).getName());
        viewHolder.content.setText("账号简介：" + beans.get(position).getIntroduction());
        viewHolder.money.setText("￥" + beans.get(position).getMoney());
        if (state == 0) {
            // With shop_ok "0" the order is still listed: status "0", "1" and "2" map to not
            // reviewed, reviewed and rejected, and the selling layout shows. With shop_ok "1" the
            // sold layout shows with a success label. Because rows are recycled, any code outside
            // these values leaves the label and layouts as an earlier row set them.
            if (beans.get(position).getShop_ok().equals("0")) {
                if (beans.get(position).getStatus().equals("0")) {
                    viewHolder.state.setText("未审核");
                } else if (beans.get(position).getStatus().equals("1")) {
                    viewHolder.state.setText("已审核");
                } else if (beans.get(position).getStatus().equals("2")) {
                    viewHolder.state.setText("审核未通过");
                }
                viewHolder.soldLayout.setVisibility(View.GONE);
                viewHolder.sellingLayout.setVisibility(View.VISIBLE);
            } else if (beans.get(position).getShop_ok().equals("1")) {
                viewHolder.soldLayout.setVisibility(View.VISIBLE);
                viewHolder.sellingLayout.setVisibility(View.GONE);
                viewHolder.state.setText("交易成功");
            }
        } else if (state == 1) {
            viewHolder.soldLayout.setVisibility(View.GONE);
            viewHolder.sellingLayout.setVisibility(View.GONE);
            viewHolder.state.setText("交易成功");
        }


       // Sends the order id in the same deletion request as the delete button. The position is the
       // one captured when the row was bound, so the removal uses that index.
       viewHolder.cancel.setOnClickListener(v -> {
            OkHttpUtils
                    .post()
                    .url("http://www.trade-site.example/?ct=aztrade&ac=order_del")
                    .addParams("id", beans.get(position).getId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The reply is read as a flat JSON map, and only a code of "1" counts
                            // as success; the bean is then removed and notifyDataSetChanged
                            // redraws the list.
                            Map<String, String> map = JsonUtil.toMap(response);
                            if (map.get("code").equals("1")) {
                                Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                                beans.remove(position);
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(context, "取消发布失败,请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        });
        viewHolder.delete.setOnClickListener(v -> {
            OkHttpUtils
                    .post()
                    .url("http://www.trade-site.example/?ct=aztrade&ac=order_del")
                    .addParams("id", beans.get(position).getId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Map<String, String> map = JsonUtil.toMap(response);
                            if (map.get("code").equals("1")) {

                                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                beans.remove(position);
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(context, "删除订单失败,请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        });
        viewHolder.change.setOnClickListener(v -> {

            // Asks for confirmation first because editing clears the order's images, which must be
            // uploaded again. The negative button carries the confirm action and opens
            // DealAddActivity with the order id, while the neutral button only closes the dialog.
            AlertDialog changeDialog = new AlertDialog.Builder(getContext())
                    .setMessage("修改商品会导致图片资源清空，需要重新上传")
                    .setNegativeButton("确定", (dialog, which) -> {
                        Intent intent = new Intent(context, DealAddActivity.class);
                        intent.putExtra("id", beans.get(position).getId());
                        context.startActivity(intent);
                    })
                    .setNeutralButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    }).create();
            changeDialog.show();
        });

        return view;
    }


    public class ViewHolder {
        @BindView(R.id.deal_order_icon)
        ImageView icon;
        @BindView(R.id.deal_order_gamename)
        TextView gameName;
        @BindView(R.id.deal_order_state)
        TextView state;
        @BindView(R.id.frag_deallist_title)
        TextView title;
        @BindView(R.id.frag_deallist_content)
        TextView content;
        @BindView(R.id.frag_deallist_gname)
        TextView gName;
        @BindView(R.id.frag_dealist_money)
        TextView money;
        @BindView(R.id.frag_dealist_icon)
        ImageView image;
        @BindView(R.id.deal_order_sold)
        RelativeLayout soldLayout;
        @BindView(R.id.deal_order_selling)
        RelativeLayout sellingLayout;
        @BindView(R.id.deal_order_delete)
        Button delete;
        @BindView(R.id.deal_order_cancel)
        Button cancel;
        @BindView(R.id.deal_order_change)
        Button change;

        public ViewHolder(@NonNull View view) {
            // Binding through the generated ViewBinding fills each annotated field from the row
            // view, throwing if any id is missing.
            ButterKnife.bind(this, view);
        }
    }
}
