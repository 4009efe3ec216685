/*
 * Full-screen host for an H5 game page in a Tencent X5 WebView. onCreate builds the start URL from
 * the intent's type and gid, adding the stored user id unless type is "0", and then initWebView
 * configures the view, loads that URL and sets up cookies and link handling. Links to app schemes
 * go to the system, and others reload in place with payUrl as Referer. The back key walks the page
 * history first; on the first page it needs a second press within two seconds to leave.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import app.cynorix.combo.util.UrlLogger;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gushenge.atools.util.AView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class X5_Activity extends AppCompatActivity {
    /**
     * Holds the start URL built in onCreate. It is later overwritten with each URL that the
     * request-based shouldOverrideUrlLoading sees.
     */
    String url = null;
    String gid;

    private WebView webView;
    /**
     * True for two seconds after a first back press on the first page. During that window another
     * press closes the screen.
     */
    boolean exitPending;
    /**
     * 两秒内再按一次返回键才退出
     */
    private void confirmExit() {
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
            // Each first press starts a new Timer whose task clears the flag after 2000 ms on the
            // timer's own thread. For example, presses at 0 ms and 1500 ms exit, while presses at
            // 0 ms and 2500 ms only show the toast again.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            finish();
        }
    }

    String type;
    /**
     * Must run after setContentView, because it looks up my_web_view, and after url has been set,
     * because it loads that URL.
     */
    void initWebView(){
        webView = findViewById(R.id.my_web_view);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Delegates to the default confirm handling.
                return super.onJsConfirm(view, url, message, result);
            }
        });

        WebSettings settings = webView.getSettings();
        //设置支持file协议
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置页面可以支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        //设置是否打开多窗口
        settings.setSupportMultipleWindows(false);

        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // 启用地理定位
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE places no practical cap on the app cache size.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir creates, if needed, an app-private directory for each of these stores.
        settings.setAppCachePath(getDir("appcache", MODE_PRIVATE).getPath());
        settings.setDatabasePath(getDir("databases", MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // The block below sets many of the same options again. For repeated options the later
        // values are in effect, so multiple windows end up enabled and the cache mode is
        // LOAD_NO_CACHE.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Loading starts before cookies are configured and before the WebViewClient below is
        // installed.
        webView.loadUrl(url);
        //开启cookie
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // On LOLLIPOP and above, cookies are synced and third-party cookies are allowed for this
        // view; on older versions the cookie store is only flushed.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            CookieSyncManager.getInstance().sync();
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
        }else{
            CookieManager.getInstance().flush();
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // This assignment writes the activity's url field, because no parameter here is
                // named url.
                url = webResourceRequest.getUrl().toString();
                if (url == null) return false;

                try {
                    // App-scheme links are handed to the system via ACTION_VIEW, and true tells
                    // the view not to load them itself.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto://") || url.startsWith("tel://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If starting the intent throws, false leaves the URL to the view's default
                    // handling.
                    return false;
                }
                Map<String, String> extraHeaders = new HashMap<String,String>();
                // Other links are reloaded with payUrl as the Referer header, and true keeps the
                // view from loading them a second time without it.
                extraHeaders.put("Referer", payUrl);
                webView.loadUrl(url, extraHeaders);

                return true;
            }

            // The string-based overload applies the same rules. Here the parameter shadows the
            // field, so the field is left unchanged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)  {
                if (url == null) return false;

                try {
                    if(url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto://") || url.startsWith("tel://") )
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                Map<String, String> extraHeaders = new HashMap<String,String>();
                extraHeaders.put("Referer", payUrl);
                view.loadUrl(url, extraHeaders);

                return true;
            }
        });


    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_x5);
        AView.fullScreen(this);
        Intent intent=getIntent();
        if (intent!=null){
          type=intent.getStringExtra("type");
         // Type "0" builds the URL without a user id. For example, gid "42" gives loginUrl
         // followed by "42&type=0".
         if(type.equals("0")){//不带uid
           gid=intent.getStringExtra("gid");
           url=loginUrl+gid+"&type="+type;
           UrlLogger.log(url);
         }else {//带uid
           // Otherwise the user id is read from the "a1617wan" preferences, defaulting to "", and
           // the URL always carries type=1.
           SharedPreferences sharedPreferences = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
           gid = intent.getStringExtra("gid");
           uid = sharedPreferences.getString(ApiUrls.USER_ID_KEY, "");
           url = "https://www.game-portal.example/?ct=h5login&gid=" + gid + "&uid=" + uid+ "&type="+1;
         }
        }
        // If the intent were null, url would stay null when the page is loaded.
        initWebView();
    }

    String uid;
    /**
     * Prefix for the type "0" start URL; gid and the type parameter are appended to it.
     */
    private static final String loginUrl="http://www.game-portal.example/?ct=h5login&gid=";
    /**
     * Sent as the Referer on every in-page navigation handled by the client.
     */
    public static final String payUrl="http://pay.pay-portal.example";
    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy runs.
            webView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // History navigation takes priority, so exit confirmation applies only once the first
            // page is reached.
            if(webView.canGoBack())
                webView.goBack();
            else
            {
                confirmExit();
            }
        }

        // Returns false for every key without calling the superclass handler.
        return false;
    }
}
