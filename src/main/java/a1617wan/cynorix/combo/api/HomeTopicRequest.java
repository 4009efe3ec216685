/*
 * Fetches page p of topic news and passes the items, together with the current and last page
 * numbers, to a Home_ZT_Listener, so the caller can tell whether more pages remain. Code "1"
 * delivers the page, code "0" shows a toast, and other codes or network errors do nothing.
 */
package a1617wan.cynorix.combo.api;

import a1617wan.cynorix.combo.api.contract.HomeTopicApi;
import a1617wan.cynorix.combo.bean.Home_ZT_Info;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.listener.Home_ZT_Listener;
import app.cynorix.combo.util.ToastUtil;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import app.cynorix.combo.util.JsonUtil;

public class HomeTopicRequest implements HomeTopicApi {
    @Override
    public void loadHomeTopics(final Activity activity, int p, final Home_ZT_Listener listener) {
        OkHttpUtils
                .post()
                .url(ApiUrls.TOPIC_NEWS_URL)
                .addParams("p",p+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Map<String, String> data = JsonUtil.toMap(response);
                        String code = data.get("code");
                        if (code.equals("1")) {
                            String news=data.get("news");
                            // Both page numbers arrive as strings in the map and are parsed to
                            // ints. The local p shadows the method parameter, so the listener gets
                            // the page the server reports rather than the one requested.
                            int max_p= Integer.parseInt(data.get("max_p"));
                            int p= Integer.parseInt(data.get("p"));
                            Type t2 = new TypeToken<List<Home_ZT_Info>>() {
                            }.getType();
                            List<Home_ZT_Info> home_zt_infos= JsonUtil.toList(news,t2);
                            // Success takes the items first, then the current page, then the last
                            // page.
                            listener.Success(home_zt_infos,p,max_p);
                        }else if (code.equals("0")){
                            ToastUtil.show(activity,"未添加新闻");
                        }
                    }
                });

    }
}
