/*
 * Fills a list of gift packs. Each row shows the pack's name, a claim percentage as both a bar and
 * text, and its contents. The row's button posts the uid with the pack's gid and type. A response
 * with code "1" copies the returned key to the clipboard and toasts it; any other code toasts the
 * "key" value as the message. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package a1617wan.cynorix.combo.fragment.frgmentModel;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.Lb;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GameXQGiftAdapter extends ArrayAdapter<Lb> {
    Context context;
    /**
     * This is the same list passed to super, so counts and items are read from it directly.
     */
    private List<Lb> list;
    /**
     * The uid is sent with every claim request made from any row.
     */
    private String uid;

    public GameXQGiftAdapter(@NonNull Context context, int resource, @NonNull List<Lb> objects, String uid) {
        super(context, resource, objects);
        this.context = context;
        this.list = objects;
        this.uid = uid;
    }

    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public Lb getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it is not stable if the list changes.
        return position;
    }

    @Override
    public @NonNull
    View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        //设置样式,绑定数据
        View view;
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row. A new row is inflated, its child
        // views are looked up once, and the holder is stored in the tag so later reuse skips
        // findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.game_xq_gift_item, null);
            viewHolder.giftName = view.findViewById(R.id.game_gift_name);
            viewHolder.giftMore = view.findViewById(R.id.game_gift_more);
            viewHolder.giftProgress = view.findViewById(R.id.game_gift_progress);
            viewHolder.giftPercent = view.findViewById(R.id.game_gift_percent);
            viewHolder.giftGet = view.findViewById(R.id.game_gift_get);
            viewHolder.giftExplain = view.findViewById(R.id.game_gift_explain);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.giftName.setText(list.get(position).getCardname());
        // The same value drives the bar and the label. For example, a sum_bl of 40 fills the bar
        // to 40 and shows "40%".
        viewHolder.giftProgress.setProgress(list.get(position).getSum_bl());
        viewHolder.giftPercent.setText(list.get(position).getSum_bl() + "%");
        viewHolder.giftExplain.setText("内含:" + list.get(position).getContent());
        // Each bind replaces the listener, so a recycled row's button claims the pack at its
        // current position, not the one it showed earlier.
        viewHolder.giftGet.setOnClickListener(v ->
                OkHttpUtils.post()
                        .url("https://www.gameportal.example/?ct=azlb&ac=get_lb")
                        .addParams("uid", uid)
                        .addParams("gid", list.get(position).getGid())
                        .addParams("type", list.get(position).getType())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Map<String, String> map = JsonUtil.toMap(response);
                                // "key" holds the pack key on success and the message to show on
                                // failure. A response without "code" makes this call throw
                                // NullPointerException.
                                if (map.get("code").equals("1")) {
                                    // ClipData.newPlainText wraps the key as plain text, and
                                    // setPrimaryClip places it on the system clipboard.
                                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // 创建普通字符型ClipData
                                    ClipData clipData = ClipData.newPlainText("Label", map.get("key"));
                                    // 将ClipData内容放到系统剪贴板里。
                                    clipboard.setPrimaryClip(clipData);
                                    ToastUtil2.show("礼包key  " + map.get("key") + "  已经复制到剪贴板");
                                } else
                                    ToastUtil2.show(map.get("key"));

                            }
                        }));

        return view;
    }

    public static class ViewHolder {
        TextView giftName;
        ImageView giftMore;
        ProgressBar giftProgress;
        TextView giftPercent;
        Button giftGet;
        TextView giftExplain;
    }
}
