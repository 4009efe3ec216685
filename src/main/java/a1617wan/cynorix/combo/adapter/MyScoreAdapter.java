/*
 * Lists points records from MyScoreData, showing for each one the gained points, the record's type
 * name and an icon chosen from that name. Rows are reused through the ViewHolder kept in the
 * view's tag. Every field is rewritten on each getView, so a recycled row never keeps the previous
 * record's values.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.MyScoreData;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class MyScoreAdapter extends ArrayAdapter<MyScoreData> {
    private Context context;
    private List<MyScoreData> beans;

    public MyScoreAdapter(@NonNull Context context, int resource, @NonNull List<MyScoreData> beans) {
        super(context, resource, beans);
        this.context=context;
        this.beans=beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Nullable
    @Override
    public MyScoreData getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            //第一次Item
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.myscore_item,null);
            viewHolder.image=convertView.findViewById(R.id.myscore_icon);
            viewHolder.type=convertView.findViewById(R.id.myscore_type);
            viewHolder.score=convertView.findViewById(R.id.myscore_score);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // Points are shown with a leading plus and the points suffix, so points "10" becomes
        // "+10积分".
        viewHolder.score.setText("+"+beans.get(position).getPoints()+"积分");
        viewHolder.type.setText(beans.get(position).getType_name());
        // The type name is matched exactly: "签到" selects the sign-in icon, and any other name,
        // including "充值获取", gets the pay icon.
        if(beans.get(position).getType_name().equals("签到")){
            viewHolder.image.setImageResource(R.drawable.myscore_sign);
        }else if(beans.get(position).getType_name().equals("充值获取")){
            viewHolder.image.setImageResource(R.drawable.myscore_pay);
        }else{
            viewHolder.image.setImageResource(R.drawable.myscore_pay);
        }


        return convertView;
    }


    /**
     * Caches the icon, type and score views of one row, so getView skips findViewById when a row
     * is reused.
     */
    public static class ViewHolder{
        ImageView image;
        TextView type;
        TextView score;
    }
}
