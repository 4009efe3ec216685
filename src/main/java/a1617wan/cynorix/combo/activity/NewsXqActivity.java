/*
 * Shows one news article in a WebView. initView reads the article id from the launching intent,
 * sets the title bar and its height, and loads a fixed article address with that id appended as
 * the last query parameter. It then adjusts the WebView settings and turns the loading indicator
 * off.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.LoadingUtil;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NewsXqActivity extends BaseActivity {
    @BindView(R.id.close)
    LinearLayout titleClose;
    @BindView(R.id.titlebar_title)
    TextView title;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.root)
    RelativeLayout root;
    private String articleId;
    NewsXqActivity self;

    @SuppressLint("WrongConstant")
    private void initView(){
        // If the "id" extra is missing this is null, and the string concatenation below then puts
        // the text "null" into the id parameter.
        articleId = getIntent().getStringExtra("id");
        titleClose.setOnClickListener(view -> finish());
        title.setText("资讯详情");
        LayoutHelper.INSTANCE.setViewHeight(root,LayoutHelper.INSTANCE.scaleByDensity(this,45)+LayoutHelper.INSTANCE.getStatusBarHeight(this));
        webView.loadUrl("http://www.gameportal.example/?ct=aznews&ac=info&az="+1+"&id="+articleId);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Mixed-content mode exists only from Lollipop (API 21) onward, hence the version guard
        // around the setting.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        LoadingUtil.setLoading(this,false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        setContentView(R.layout.article_content);
        ButterKnife.bind(this);
        initView();
    }
}
