/*
 * Requests the newest-games list with no parameters and passes it to a Home_ZX_Listener. When the
 * response code is "1", the "game" entry, still JSON text after JsonUtil.toMap, is deserialized
 * into a List<Game> and delivered through Success. Other codes and network errors produce no
 * callback.
 */
package a1617wan.cynorix.combo.api;

import a1617wan.cynorix.combo.api.contract.HomeGameApi;
import a1617wan.cynorix.combo.bean.Game;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.listener.Home_ZX_Listener;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import app.cynorix.combo.util.JsonUtil;

public class HomeGameRequest implements HomeGameApi {
    @Override
    public void loadHomeGames(final Activity activity, final Home_ZX_Listener listener) {
        OkHttpUtils
                .post()
                .url(ApiUrls.NEW_GAMES_URL)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Map<String,String> data=JsonUtil.toMap(response);
                        String code=data.get("code");
                        if (code.equals("1")){
                            String game=data.get("game");
                            // The anonymous subclass captures List<Game> with its element type, so
                            // toList yields Game objects instead of untyped maps.
                            Type t2=new TypeToken<List<Game>>() {
                            }.getType();
                            List<Game> games= JsonUtil.toList(game,t2);
                            listener.Success(games);
                        }
                    }
                });
    }
}
