/*
 * Lists the user's gifts; each row shows the icon, the game and gift names joined, and the content
 * text. A button on each row opens a dialog that shows the gift's card number and offers to copy
 * it. The class extends ArrayAdapter but reads counts and items from its own reference to the list
 * it also gives the superclass. It builds rows from gift_item rather than from the resource passed
 * in. Rows are reused through a ViewHolder kept in each view's tag.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.MyGiftData;
import app.cynorix.combo.util.ToastUtil2;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.util.List;

public class GiftAdapter extends ArrayAdapter<MyGiftData> {

    private List<MyGiftData> beans;
    private Context context;

    /**
     * objects must not be null; the resource id is passed only to the superclass.
     */
    public GiftAdapter(@NonNull Context context,int resource, @NonNull List<MyGiftData> objects) {
        super(context, resource, objects);
        this.context = context;
        this.beans = objects;
    }
    @Override
    public int getCount() {
        return beans.size();
    }
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only for a newly inflated row; a recycled row returns its
        // holder from the tag.
        if (convertView==null){
           holder = new ViewHolder();
           convertView = LayoutInflater.from(context).inflate(R.layout.gift_item,null);
           holder.content = convertView.findViewById(R.id.tv_content);
           holder.icon = convertView.findViewById(R.id.game_lb_icon);
           holder.name = convertView.findViewById(R.id.game_lb_name);
           holder.show = convertView.findViewById(R.id.btn_togo);
           convertView.setTag(holder);
        }else holder = (ViewHolder) convertView.getTag();
        Glide.with(context).load(beans.get(position).getIcon()).into(holder.icon);
        // The two names are joined with a dash, so game "A" and gift "B" show as "A - B".
        holder.name.setText(beans.get(position).getGname()+" - "+beans.get(position).getName());
        holder.content.setText(beans.get(position).getContent());
        // The dialog's message is the card number. Its one button, labelled copy, puts the number
        // on the clipboard under the label "data" and shows a toast. Like any AlertDialog button,
        // it also closes the dialog.
        holder.show.setOnClickListener(v -> new AlertDialog.Builder(context, R.style.BDAlertDialog)
                .setMessage(this.beans.get(position).getCard_no())
                .setNegativeButton("复制", (dialog, which) -> {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("data", beans.get(position).getCard_no());
                    clipboard.setPrimaryClip(clip);
                    ToastUtil2.show("礼包码已复制,请进入游戏使用");
                })
                .create().show());
        return convertView;
    }

    @Nullable
    @Override
    public MyGiftData getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ViewHolder{
        TextView content;
        TextView name;
        ImageView icon;
        Button show;
    }
}
