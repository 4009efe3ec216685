/*
 * Shows a fixed block of trade rules under a title bar: onCreate sets the layout, binds the views,
 * sizes the bar, then fills in the title, the back action and the text.
 */
package a1617wan.cynorix.combo.deal;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.BaseActivity;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 交易须知: the rules of the account trade, as the trade screens carry them out.
 */
public class DealKnowActivity extends BaseActivity {

    /**
     * The rules are one string with line breaks, shown as it stands; the sections are numbered by
     * hand, so adding a rule means renumbering the rest.
     */
    private static final String RULES =
            "一、出售流程\n"
            + "1. 在交易中心点击发布按钮，选择要出售的游戏小号和该小号玩过的游戏。\n"
            + "2. 填写标题、区服、价格和账号简介后提交，商品进入审核。\n"
            + "3. 审核通过后商品上架，可在“我的交易-出售中”查看、修改或取消发布。\n"
            + "4. 修改商品会导致图片资源清空，需要重新上传。\n\n"
            + "二、购买流程\n"
            + "1. 在交易中心或商品详情页查看账号信息、卖家信息后点击购买。\n"
            + "2. 购买需要登录，可使用平台币、微信或支付宝支付。\n"
            + "3. 支付成功后小号转入买家账号，可在“我的交易-已购买”查看。\n\n"
            + "三、注意事项\n"
            + "1. 只有审核通过的商品才会显示“信息已审核”。\n"
            + "2. 商品详情页中卖家的手机号只显示前三位和后三位。";

    @BindView(R.id.close)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.dealknow_text)
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dealknow);
        // Binding must follow setContentView, since the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        // The bar height is 45 density-scaled units plus the status bar height, the same sizing
        // DealAddActivity uses.
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        title.setText("交易须知");
        back.setOnClickListener(v -> finish());
        text.setText(RULES);
    }
}
