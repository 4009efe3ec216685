/*
 * Drives a RecyclerView for the points market. Position 0 is a header showing the user's avatar,
 * name and points with a history button, and each later position shows one product from the list,
 * shifted by one. getItemViewType picks TOP or GOOD by position, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches to onBindTop or onBindGood. Tapping a product
 * opens ProductActivity with its goods id.
 */
package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.BuyHistoryActivity;
import a1617wan.cynorix.combo.activity.LoginActivity;
import a1617wan.cynorix.combo.activity.ProductActivity;
import a1617wan.cynorix.combo.bean.ScoreMarketProduct;
import a1617wan.cynorix.combo.bean.ScoreMarketUser;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ScoreProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private List<ScoreMarketProduct> list;
	private int page;
	private int max;
	private String uid;
	private ScoreMarketUser dataInfo;
	public static final int TOP = 1;
	public static final int GOOD = 2;
	private RequestManager requestManager;


	public ScoreProductAdapter(Context context, List<ScoreMarketProduct> list, ScoreMarketUser dataInfo,int page, int max,String uid) {
		this.context = context;
		this.list = list;
		this.page = page;
		this.max = max;
		this.uid = uid;
		this.dataInfo = dataInfo;
	}


	@Override
	public int getItemCount() {
		// One extra row for the header: 3 products give 4 rows, and positions 1 to 3 map to list
		// indexes 0 to 2.
		return list.size()+1;
	}
	public void onBindGood(final GoodHolder holder,final int position){
		// The product's image path is appended to a fixed host prefix to form the full URL.
		Glide.with(context).load("http://www.shop.example"+list.get(position).getGoods_img()).into(holder.image);
		holder.name.setText(list.get(position).getGoods_name());
		holder.score.setText(list.get(position).getMarket_price()+"积分");
		// Both the button and the whole row open the same product page. The captured position is
		// already the list index, since onBindViewHolder subtracted one.
		holder.get.setOnClickListener(view -> {
			Intent intent = new Intent(context, ProductActivity.class);
			intent.putExtra("id" ,list.get(position).getGoods_id());
			context.startActivity(intent);
		});
		holder.root.setOnClickListener(view -> {
			Intent intent = new Intent(context, ProductActivity.class);
			intent.putExtra("id" ,list.get(position).getGoods_id());
			context.startActivity(intent);
		});
	}
	public void onBindTop(TopHolder holder){
		// A user id of "0" is shown as a guest: the default avatar, a guest name and a prompt to
		// log in in place of the points.
		if (dataInfo.getUser_id().equals("0")) {
			holder.head.setImageResource(R.mipmap.avat);
			holder.name.setText("游客");
			holder.score.setText("登录后查看");
		}else {
			// A non-empty face URL is loaded circle-cropped, with the default avatar as
			// placeholder; otherwise the default image is set directly.
			if (dataInfo.getFace() != null && !dataInfo.getFace().equals("")) {
				requestManager = Glide.with(context);
				RequestOptions requestOptions = RequestOptions.circleCropTransform();
				requestManager.load(dataInfo.getFace()).apply(RequestOptions.placeholderOf(R.mipmap.avat)).apply(requestOptions).into(holder.head);
			} else {
				holder.head.setImageResource(R.mipmap.avat);
			}
			// An empty or null nickname falls back to the same guest label.
			if (dataInfo.getPet_name() != null && !dataInfo.getPet_name().equals("")) {
				holder.name.setText(dataInfo.getPet_name());
			} else {
				holder.name.setText("游客");
			}
			holder.score.setText(dataInfo.getPoints());
		}
		holder.history.setOnClickListener(view -> {
			// The history button goes by the uid given at construction, not by dataInfo. An empty
			// uid opens LoginActivity and any other uid opens BuyHistoryActivity.
			if (uid.equals("")){
				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			}else {
				Intent intent = new Intent(context, BuyHistoryActivity.class);
				context.startActivity(intent);
			}
		});


	}
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// A holder is only ever one of the two types, so at most one branch runs.
		if (holder instanceof TopHolder){
			onBindTop((TopHolder) holder);
		}
		if (holder instanceof GoodHolder){
			// row 0 is the header, so products start at position 1
			onBindGood((GoodHolder) holder,position-1);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// getItemViewType yields only TOP or GOOD, so these two cases cover every holder it asks
		// for.
		switch (viewType){
			case TOP:
				return new TopHolder(LayoutInflater.from(context).inflate(R.layout.score_market_top,parent,false));
			case GOOD:
				return new GoodHolder(LayoutInflater.from(context).inflate(R.layout.score_product_item,parent,false));
		}
		return null;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0){
			return TOP;
		}
		return GOOD;
	}



	/**
	 * The annotated fields are filled by the generated TopHolder_ViewBinding, which assigns them
	 * directly, so they must stay non-private.
	 */
	public class TopHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.score_history)
		Button history;
		@BindView(R.id.score_head)
		ImageView head;
		@BindView(R.id.score_name)
		TextView name;
		@BindView(R.id.score_score)
		TextView score;


		public TopHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}
	/**
	 * This holder looks up its views by hand rather than through ButterKnife.
	 */
	public class GoodHolder extends RecyclerView.ViewHolder{
		Button get;
		TextView score,name;
		ImageView image;
		LinearLayout root;

		public GoodHolder(View itemView) {
			super(itemView);
			image = itemView.findViewById(R.id.score_product_item_image);
			name = itemView.findViewById(R.id.score_product_item_name);
			score = itemView.findViewById(R.id.score_product_item_score);
			get = itemView.findViewById(R.id.score_product_item_get);
			root = itemView.findViewById(R.id.root_view);
		}
	}
}
