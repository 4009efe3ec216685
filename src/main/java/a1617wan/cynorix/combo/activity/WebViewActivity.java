/*
 * Shows a web payment page inside a platform WebView and reports back to the caller. The page URL
 * arrives as the intent extra "url". Page script talks to the activity through an object exposed
 * as "android", which can hand over an order id or close the screen. Links to app schemes are
 * passed to the system, and other links load in place with a Referer header. Closing through the
 * header button or the back key returns result code 1 with the stored order id.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import app.cynorix.combo.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends AppCompatActivity {
  @BindView(R.id.sft_pay) WebView sftPay;
  @BindView(R.id.tv) TextView tv;
  @BindView(R.id.close) LinearLayout close;
  @BindView(R.id.root) RelativeLayout root;
  /**
   * Set only by page script through getOlder_id. It stays null if the page never calls it, and
   * then the result carries a null "oid".
   */
  private String orderId;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.act_sft_pay);
    ButterKnife.bind(this);
    tv.setText("平台币充值");
    // The header close button ends the screen through the same path as the back key, so the caller
    // always gets the result intent.
    close.setOnClickListener(view -> returnResult());

    String url=getIntent().getStringExtra("url");

    WebSettings settings = sftPay.getSettings();
    //设置支持file协议
    settings.setAllowFileAccess(true);
    //设置页面可以支持缩放
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    //设置WebView的缓存模式
    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    //开启本地Dom存储功能
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);
    //设置支持JavaScript使用
    settings.setJavaScriptEnabled(true);

    // This runs on the same WebView's settings after the cache mode set above, so LOAD_NO_CACHE is
    // the mode in effect.
    sftPay.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    sftPay.setWebChromeClient(new WebChromeClient());
    // Page script reaches Jsinterface's annotated methods as window.android.
    sftPay.addJavascriptInterface (new Jsinterface(this),"android");
    sftPay.loadUrl(url);

    sftPay.setWebViewClient(new WebViewClient() {

      @Override public void onPageFinished(WebView view, String url) {
        // After each page finishes, a script hides the element with id j_page_header, leaving this
        // activity's own header as the only title bar.
        view.loadUrl(
            "javascript:(function() {document.getElementById(\"j_page_header\").style.display='none';})()");
        super.onPageFinished(view, url);
      }

      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
          // These schemes cannot be rendered by the WebView, so an ACTION_VIEW intent hands them
          // to whatever app handles them.
          if (url.startsWith("weixin://")
              || url.startsWith("alipays://")
              || url.startsWith("mailto://")
              || url.startsWith("tel://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            return true;
          }
        } catch (Exception e) {
          // If building or starting the intent throws, for example when no app handles the scheme,
          // returning false leaves the URL to the WebView's default handling.
          return false;
        }

        // Every other URL is loaded by this client with a fixed Referer header, and returning true
        // stops the WebView from loading it a second time without that header.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Referer", "http://www.game-portal.example");
        view.loadUrl(url, extraHeaders);
        return true;
      }
    });
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key always returns the result instead of navigating back in the page history.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      returnResult();
    }
    // Returns false for every key, and the superclass handler is never called.
    return false;
  }

  private void returnResult(){
    Intent intent=new Intent();
    intent.putExtra("oid",orderId);
    // Result code 1 is used whether or not an order id was received.
    setResult(1,intent);
    finish();
  }
  public  class  Jsinterface {
    Context context;
    public Jsinterface (Context context){
      this.context =context;
    }

    @JavascriptInterface
    public void finshActivy() {
      //调用当前类本身的finish
      ToastUtil.show(context,"支付未开通！");

      // The toast above uses the context passed in, and the activity is then closed without
      // setting a result.
      WebViewActivity.this.finish();
    }

    @JavascriptInterface public void getOlder_id(String older_id) {
      // Stores the id given by the page so that returnResult can put it in the "oid" extra.
      orderId = older_id;
    }
  }
}
