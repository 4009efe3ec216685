/*
 * Drives a RecyclerView that shows one trade listing as stacked rows: a top info row, a content
 * row, one row per image, a seller row, a header, and one row per other listing by the seller.
 * getItemCount and getItemViewType derive that layout from the sizes of the image and other lists,
 * and onCreateViewHolder inflates one layout per view type. onBindViewHolder dispatches on the
 * holder's class and shifts the position so each onBind method gets an index into its own list.
 * Every row reads from the single DealXq passed to the constructor.
 */
package a1617wan.cynorix.combo.deal.adapter;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.deal.DealXqActivity;
import a1617wan.cynorix.combo.deal.bean.DealXq;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class DealXqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves as the inflater context, as Glide's lifecycle owner and as the launcher for
     * DealXqActivity; being an Activity, it can start that screen without a new-task flag.
     */
    private Activity context;
    /**
     * The only data source. It is read on every count, type and bind call and never reassigned
     * here.
     */
    private DealXq dealXq;


    public DealXqAdapter(Activity context, DealXq dealXq) {
        this.context = context;
        this.dealXq = dealXq;
    }

    @Override
    public int getItemCount() {
        // Four fixed rows (info, content, seller, header) plus one per image and one per other
        // listing, where a null list adds nothing. With 3 images and 2 other listings this gives
        // 3+4+2 = 9. getContent() is dereferenced in every branch, so it must be non-null.
        if(dealXq.getOther()!=null&&dealXq.getContent().getImgs()!=null) {
            return dealXq.getContent().getImgs().size()+4+dealXq.getOther().size();
        }else{
            if(dealXq.getContent().getImgs()!=null){
                return dealXq.getContent().getImgs().size()+4;
            }else if(dealXq.getOther()!=null){
                return 4+dealXq.getOther().size();
            }else{
                return 4;
            }
        }
    }

    // Order: game info, content, images, seller info, other-items title, other items
    @Override
    public int getItemViewType(int position) {
        // With n images: position 0 gives type 0, 1 gives 1, 2 to n+1 give 2, n+2 gives 4
        // (seller), n+3 gives 5 (header), and later positions give 6. For n = 3, positions 2–4 are
        // images, 5 is the seller, 6 is the header and 7 onward are other listings.
        if(dealXq.getContent().getImgs()!=null) {
            if (position == 0) {
                return 0;
            } else if (position == 1) {
                return 1;
            } else if (position >= 2 && position <dealXq.getContent().getImgs().size() + 2) {
                return 2;
            } else if(position == dealXq.getContent().getImgs().size()+2) {
                return 4;
            }else if(position == dealXq.getContent().getImgs().size()+3){
                return 5;
            }
            else
            {
                return 6;
            }

        }
        else{
            // Without an image list the image block disappears, so the seller, header and other
            // listings start at positions 2, 3 and 4.
            if(position == 0)
                return 0;
            else if(position == 1)
                return 1;
            else if(position == 2)
                return 4;
            else if(position == 3)
                return 5;
            else
                return 6;
        }
    }

    public void onBindGameContent(GameContentHolder holder, int position) {
        // Shows the listing content's body and title. Both come from the same getContent() object
        // that supplies the image list.
        holder.content.setText(dealXq.getContent().getContent());
        holder.title.setText(dealXq.getContent().getTitle());
    }

    public void onBindGameImage(GameImageHolder holder, int position) {
        // position is already an index into getImgs() because onBindViewHolder subtracts 2. Glide
        // loads that entry asynchronously, and the request is tied to the Activity's lifecycle.
        Glide.with(context)
                .load(dealXq.getContent().getImgs().get(position))
                .into(holder.image);
    }

    public void onBindGameInfo(GameInfoHolder holder, int position) {
        // Fills the top row from getTop(): Glide loads the icon, and each text field joins a fixed
        // label with one or two values, such as the registration days and recharge total in the
        // review line.
        Glide.with(context)
                .load(dealXq.getTop().getIcon())
                .into(holder.icon);
        holder.account.setText("账号："+dealXq.getTop().getXiaohao());
        holder.name.setText(dealXq.getTop().getName());
        holder.price.setText("¥"+dealXq.getTop().getMoney());
        holder.review.setText("此号已创建"+dealXq.getTop().getRegday()+"天，累计充值"+dealXq.getTop().getRecharge()+"元。");
        holder.server.setText("区服："+dealXq.getTop().getServer());
        // Only a status equal to the string "1" selects the first label; any other value,
        // including "01", selects the second. getStatus() must be non-null because equals is
        // called on it.
        if(dealXq.getTop().getStatus().equals("1"))
            holder.state.setText("信息已审核");
        else
            holder.state.setText("信息未审核");
        holder.time.setText(dealXq.getTop().getYear()+"年"+dealXq.getTop().getMonth()+"月上架");
    }

    public void onBindOtherItem(OtherItemHolder holder, int position) {

        // position here is the adapter position minus 4 minus the image count, an index into
        // getOther(). With a null list nothing is bound, and getItemCount then adds no such rows.
        if(dealXq.getOther()!=null){
            Glide.with(context)
                    .load(dealXq.getOther().get(position).getImages())
                    .into(holder.icon);
            holder.content.setText("账号简介:"+dealXq.getOther().get(position).getIntroduction());
            holder.gname.setText(dealXq.getOther().get(position).getGname());
            holder.title.setText(dealXq.getOther().get(position).getName());
            holder.money.setText("¥"+dealXq.getOther().get(position).getMoney());
            // The lambda captures this bind's position, so a tap opens DealXqActivity for that
            // listing with its id as the "gid" extra. Rebinding a recycled holder replaces the
            // listener with one for the new index.
            holder.root.setOnClickListener(view -> {
                Intent intent = new Intent(context, DealXqActivity.class);
                intent.putExtra("gid", dealXq.getOther().get(position).getId());
                context.startActivity(intent);
            });
        }
    }

    public void onBindOtherTitle(OtherTitleHolder holder, int position) {
        // With no other listings the header hides the expand container and shows the seller's
        // nickname in a no-other-items message. Otherwise the nickname titles the list.
        if(dealXq.getOther()==null) {
            holder.more.setVisibility(View.GONE);
            holder.title.setText(dealXq.getSellerinfo().getPetname() + "暂无其他在售商品");
        }else{
            holder.title.setText(dealXq.getSellerinfo().getPetname()+"的其他商品");
        }
    }

    public void onBindShare(ShareHolder holder, int position) {
        // A WeChat API handle is created and registered on every bind. The two listeners below
        // then build the same webpage message and differ only in req.scene.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        holder.wechat.setOnClickListener(view -> {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = "https://www.share-site.example";
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.description ="这是一个测试demo";
            msg.title ="demo标题";
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "share";
            req.message =msg;
            // In the WeChat SDK, scene 0 sends to a chat session and scene 1 (below) posts to the
            // moments timeline.
            req.scene = 0;
            wxapi.sendReq(req);
        });
        holder.moments.setOnClickListener(view -> {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = "https://www.share-site.example";
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.description ="这是一个测试demo";
            msg.title ="demo标题";
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "share";
            req.message =msg;
            req.scene = 1;
            wxapi.sendReq(req);

        });
    }

    public void onBindUserInfo(UserInfoHolder holder, int position) {
        // Fills the seller row from getSellerinfo(), which must be non-null along with its phone
        // value.
        holder.day.setText("已注册"+dealXq.getSellerinfo().getMregday()+"天");
        holder.selling.setText(dealXq.getSellerinfo().getSelling());
        holder.sold.setText(dealXq.getSellerinfo().getSoldout());
        // A phone that is not exactly 11 characters is replaced by a fixed message. Otherwise
        // characters 3 to 7 are masked, so "12345678901" becomes "123*****901".
        if(dealXq.getSellerinfo().getPhone().length()!=11){
            holder.phone.setText("手机号不合法");
        }else {
            holder.phone.setText(dealXq.getSellerinfo().getPhone().substring(0, 3) + "*****" + dealXq.getSellerinfo().getPhone().substring(8, 11));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class and subtracts each row's start position. With 3 images,
        // position 4 becomes image index 2 and position 8 becomes other index 8-4-3 = 1. The
        // seller and header offsets always come out as 0.
        if(dealXq.getContent().getImgs()!=null){
            if (holder instanceof GameInfoHolder) {
                onBindGameInfo((GameInfoHolder) holder, position);
            } else if (holder instanceof GameContentHolder) {
                onBindGameContent((GameContentHolder) holder, position - 1);
            } else if (holder instanceof GameImageHolder) {
                onBindGameImage((GameImageHolder) holder, position - 2);
            } else if (holder instanceof UserInfoHolder) {
                onBindUserInfo((UserInfoHolder) holder,position-2-dealXq.getContent().getImgs().size());
            }
            else if(holder instanceof OtherTitleHolder){
                onBindOtherTitle((OtherTitleHolder) holder,position-3-dealXq.getContent().getImgs().size());
            }else if(holder instanceof OtherItemHolder){
                onBindOtherItem((OtherItemHolder) holder,position-4-dealXq.getContent().getImgs().size());
            }
        }
        else {
            // Without images the offsets are the fixed row starts, so position 4 maps to
            // other-listing index 0.
            if (holder instanceof GameInfoHolder) {
                onBindGameInfo((GameInfoHolder) holder, position);
            } else if (holder instanceof GameContentHolder) {
                onBindGameContent((GameContentHolder) holder, position - 1);
            } else if (holder instanceof UserInfoHolder) {
                onBindUserInfo((UserInfoHolder) holder, position - 2);
            } else if (holder instanceof OtherTitleHolder) {
                onBindOtherTitle((OtherTitleHolder) holder, position - 3);
            } else if (holder instanceof OtherItemHolder) {
                onBindOtherItem((OtherItemHolder) holder, position - 4);
            }

        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches item views itself. The
        // cases follow getItemViewType's codes, and an unrecognised type returns null.
        switch (viewType){
            case 0:
                return new GameInfoHolder(LayoutInflater.from(context).inflate(R.layout.act_dealxq_top,parent,false));
            case 1:
                return new GameContentHolder(LayoutInflater.from(context).inflate(R.layout.act_delxq_content,parent,false));
            case 2:
                return new GameImageHolder(LayoutInflater.from(context).inflate(R.layout.act_dealxq_image_list,parent,false));
            case 3:
                return new ShareHolder(LayoutInflater.from(context).inflate(R.layout.act_dealxq_share,parent,false));
            case 4:
                return new UserInfoHolder(LayoutInflater.from(context).inflate(R.layout.act_dealxq_info,parent,false));
            case 5:
                return new OtherTitleHolder(LayoutInflater.from(context).inflate(R.layout.act_dealxq_others_title,parent,false));
            case 6:
                return new OtherItemHolder(LayoutInflater.from(context).inflate(R.layout.frag_deal_list_item,parent,false));
                default:
                    return null;
        }
    }

    public class OtherTitleHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.act_dealxq_more)
        LinearLayout more;
        @BindView(R.id.act_dealxq_title)
        TextView title;
        public OtherTitleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * root spans the whole row and is the view that receives the tap listener.
     */
    public class OtherItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.frag_dealist_icon)
        ImageView icon;
        @BindView(R.id.frag_deallist_title)
        TextView title;
        @BindView(R.id.frag_deallist_content)
        TextView content;
        @BindView(R.id.frag_deallist_gname)
        TextView gname;
        @BindView(R.id.frag_dealist_money)
        TextView money;
        @BindView(R.id.root)
        RelativeLayout root;
        public OtherItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The top row holder, created for view type 0 and filled only by onBindGameInfo.
     */
    public class GameInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.act_dealxq_icon)
        ImageView icon;
        @BindView(R.id.act_dealxq_name)
        TextView name;
        @BindView(R.id.act_dealxq_account)
        TextView account;
        @BindView(R.id.act_dealxq_server)
        TextView server;
        @BindView(R.id.act_dealxq_time)
        TextView time;
        @BindView(R.id.act_dealxq_price)
        TextView price;
        @BindView(R.id.act_dealxq_review)
        TextView review;
        @BindView(R.id.act_dealxq_reviewstate)
        TextView state;
        public GameInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Its title id is the same as OtherTitleHolder's, but each holder searches only its own item
     * view, so the two do not clash.
     */
    public class GameContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.act_dealxq_title)
        TextView title;
        @BindView(R.id.act_dealxq_content)
        TextView content;

        public GameContentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Created once per image row (view type 2) and reused by RecyclerView across image positions.
     */
    public class GameImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.act_dealxq_image)
        ImageView image;

        public GameImageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds the share row's icons, and is created only for view type 3.
     */
    public class ShareHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.act_dealxq_wechat)
        ImageView wechat;
        @BindView(R.id.act_dealxq_moments)
        ImageView moments;
        @BindView(R.id.act_dealxq_qq)
        ImageView qq;
        @BindView(R.id.act_dealxq_qqzone)
        ImageView qqzone;

        public ShareHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The seller row holder, created for view type 4. Its phone view shows either the masked
     * number or the fixed message.
     */
    public class UserInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.act_dealxq_day)
        TextView day;
        @BindView(R.id.act_dealxq_phone)
        TextView phone;
        @BindView(R.id.act_dealxq_selling)
        TextView selling;
        @BindView(R.id.act_dealxq_sold)
        TextView sold;


        public UserInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
