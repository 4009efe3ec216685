/*
 * Fills a list of game servers. Each row shows the server name, a date, a time and a state icon.
 * The item's color_type picks one of three stylings of those views. Rows are recycled through a
 * ViewHolder kept in each view's tag.
 */
package a1617wan.cynorix.combo.fragment.frgmentModel;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.Servers;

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

import java.util.List;

public class GameXQServerAdapter extends ArrayAdapter<Servers> {
    private Context context;
    /**
     * This is the same list passed to super, so counts and items are read from it directly.
     */
    private List<Servers> list;

    public GameXQServerAdapter(@NonNull Context context, int resource, @NonNull List<Servers> objects) {
        super(context, resource, objects);
        this.context = context;
        this.list = objects;
    }

    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public Servers getItem(int position) {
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
        // A null convertView means there is no recycled row. A new row is inflated, its four child
        // views are looked up once, and the holder is kept in the tag for later reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.game_xq_server_item, null);
            viewHolder.serverDate = view.findViewById(R.id.game_xq_server_date);
            viewHolder.serverTime = view.findViewById(R.id.game_xq_server_time);
            viewHolder.serverState = view.findViewById(R.id.game_xq_server_state);
            viewHolder.serverName = view.findViewById(R.id.game_xq_server_server);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.serverName.setText(list.get(position).getServer_name());
        viewHolder.serverDate.setText(list.get(position).getCreate_time());
        viewHolder.serverTime.setText(list.get(position).getTime());
        // Any color_type other than 1, 2 or 3 skips every styling branch. A recycled row then
        // keeps the background, text colors and icon of the item it showed before.
        if (list.get(position).getColor_type() == 1) {
            viewHolder.serverName.setBackground(context.getResources().getDrawable(R.drawable.game_xq_server_button));
            // Type 1 takes its text color from the colorPrimary resource, while types 2 and 3 use
            // fixed ARGB literals with full opacity.
            viewHolder.serverDate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.serverTime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.serverState.setImageDrawable(context.getResources().getDrawable(R.drawable.game_xq_server_blue));
        } else if (list.get(position).getColor_type() == 2) {
            viewHolder.serverName.setBackground(context.getResources().getDrawable(R.drawable.game_xq_server_button_f5));
            viewHolder.serverDate.setTextColor(0xfffeac24);
            viewHolder.serverTime.setTextColor(0xfffeac24);
            viewHolder.serverState.setImageDrawable(context.getResources().getDrawable(R.drawable.game_xq_server_f5));
        } else if (list.get(position).getColor_type() == 3) {
            // Type 3 uses the same background and icon drawables as type 2 and differs only in its
            // date and time color.
            viewHolder.serverName.setBackground(context.getResources().getDrawable(R.drawable.game_xq_server_button_f5));
            viewHolder.serverDate.setTextColor(0xff747474);
            viewHolder.serverTime.setTextColor(0xff747474);
            viewHolder.serverState.setImageDrawable(context.getResources().getDrawable(R.drawable.game_xq_server_f5));
        }

        return view;
    }

    public static class ViewHolder {
        TextView serverDate;
        TextView serverTime;
        ImageView serverState;
        Button serverName;
    }
}
