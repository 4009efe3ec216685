/*
 * Shows a user's saved addresses and lets each row delete itself, become the default, or open for
 * editing. The adapter keeps the same list it was built with in beans, and reads and changes it
 * directly. Delete and set-default change that list only after the server answers with code "1";
 * then notifyDataSetChanged redraws the rows. Editing does not touch the list; it hands every
 * field of the row to AddressEditActivity as Intent extras.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.AddressEditActivity;
import a1617wan.cynorix.combo.bean.Address;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.SignUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddressAdapter extends ArrayAdapter<Address> {
    private Context context;
    /**
     * Same List instance that was passed to the constructor and to ArrayAdapter. getCount and
     * getItem read it, and a removal here also changes the caller's list.
     */
    List<Address> beans;

    public AddressAdapter(@NonNull Context context, int resource, List<Address> objects) {
        super(context, resource,objects);
        this.context = context;
        this.beans = objects;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Rows are recycled. A new row is inflated and its views looked up once, with the holder
        // stored as the view's tag, so a reused convertView skips every findViewById.
        if (convertView == null) {
            holder=new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.act_address_item, null);
            holder.edit=view.findViewById(R.id.address_item_edit);
            holder.delete=view.findViewById(R.id.address_item_delete);
            holder.address=view.findViewById(R.id.address_item_address);
            holder.state=view.findViewById(R.id.address_item_state);
            holder.name=view.findViewById(R.id.address_item_name);
            holder.phone=view.findViewById(R.id.address_item_phone);
            view.setTag(holder);
        }else {
            view=convertView;
            holder= (ViewHolder) convertView.getTag();
        }
        final Address address = getItem(position);
        if (address!=null){
            holder.name.setText(address.getConsignee());
            holder.phone.setText(address.getMobile());
            holder.address.setText(address.getProvince()+" "+address.getCity()+" "+address.getUaddress());
            String moren=address.getMoren();
            // moren is "1" for the default address, shown as a label in a fixed ARGB colour. It is
            // "0" for the others, shown in the primary colour as a "set as default" action. Any
            // other value leaves whatever text and colour the recycled row last had.
            if (moren.equals("1")) {
                holder.state.setTextColor(0xfffe8501);
                holder.state.setText("默认地址");
            }else if (moren.equals("0")) {
                holder.state.setText("设为默认");
                holder.state.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
        }
        // Posts the row's id and uid. The server's message is shown either way, but the item
        // leaves the list only when the reply's code is "1".
        holder.delete.setOnClickListener(v -> {
            OkHttpUtils
                    .post()
                    .url("https://www.gamemall.example/?ct=azmall&ac=address_del")
                    .addParams("id", beans.get(position).getId())
                    .addParams("uid", beans.get(position).getUid())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Map<String, String> map = JsonUtil.toMap(response);
                            ToastUtil2.show(map.get("message"));
                            if (map.get("code").equals("1")) {
                                beans.remove(address);
                                notifyDataSetChanged();
                            }
                        }
                    });
        });

        // 设为默认地址，sign 为 id 加盐后的 MD5
        holder.state.setOnClickListener(v->{
            final String idMd5 = SignUtil.md5(beans.get(position).getId() + "SIGN_SALT_PLACEHOLDER");
            // Sends moren "1" with the signed id; the server is told only which address becomes
            // default, not which one stops being it.
            OkHttpUtils.post()
                    .url("https://www.gamemall.example/?ct=azmall&ac=address_edit")
                    .addParams("id", beans.get(position).getId())
                    .addParams("uid", beans.get(position).getUid())
                    .addParams("moren", "1")
                    .addParams("sign", idMd5)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Map<String, String> map = JsonUtil.toMap(response);
                            String code = map.get("code");
                            if (code.equals("1")) {
                                // On success every address is first reset to "0" and then the
                                // clicked one is set to "1", so exactly one row shows as default
                                // after the redraw. For example, with three rows and the third
                                // clicked, the flags become 0, 0, 1.
                                for (int i = 0; i < beans.size(); i++) {
                                    beans.get(i).setMoren("0");
                                }
                                address.setMoren("1");
                                notifyDataSetChanged();
                            }
                            ToastUtil2.show(map.get("message"));
                        }
                    });
        });

        // Passes each field of the row as a string extra under a fixed key. The target activity
        // needs these keys to prefill its form.
        holder.edit.setOnClickListener(v->{
            Intent intent = new Intent(context, AddressEditActivity.class);
            intent.putExtra("id", beans.get(position).getId());
            intent.putExtra("uid", beans.get(position).getUid());
            intent.putExtra("name", beans.get(position).getConsignee());
            intent.putExtra("phone", beans.get(position).getMobile());
            intent.putExtra("province",beans.get(position).getProvince());
            intent.putExtra("city", beans.get(position).getCity());
            intent.putExtra("address", beans.get(position).getUaddress());
            intent.putExtra("moren",beans.get(position).getMoren());
            context.startActivity(intent);

        });

        return view;
    }

    @Nullable
    @Override
    public Address getItem(int position) {
        // Reads beans directly, matching getCount, so positions always index the same list.
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids shift after a delete.
        return position;
    }

    /**
     * Caches one row's child views so getView can refill a recycled row without looking them up
     * again.
     */
    public static class ViewHolder {
        LinearLayout edit;
        LinearLayout delete;
        TextView address;
        TextView state;
        TextView name;
        TextView phone;

    }
}
