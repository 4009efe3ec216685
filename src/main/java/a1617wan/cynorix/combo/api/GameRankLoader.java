/*
 * Fetches one ranking page by appending the page number to the URL, parses the game list, and fans
 * it out to the listener in a fixed sequence of calls. A failed request or a code other than "1"
 * ends in a single ph_Error call instead.
 */
package a1617wan.cynorix.combo.api;

import a1617wan.cynorix.combo.bean.Game;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.listener.IHomeFragment_PH_Listener;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import app.cynorix.combo.util.JsonUtil;

/**
 * Loads one page of the game ranking (ApiUrls.SORT_GAME_URL + page, answer {code, game:[...]},
 * best first). The listener gets the first three games, the whole page, and then all of it at once.
 */
public class GameRankLoader {

    public void load(final Activity activity, final IHomeFragment_PH_Listener listener, int page) {
        OkHttpUtils
                .post()
                .url(ApiUrls.SORT_GAME_URL + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.ph_Error(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Map<String, String> data = JsonUtil.toMap(response);
                        String code = data.get("code");
                        if ("1".equals(code)) {
                            // The anonymous TypeToken subclass keeps the generic List<Game> type,
                            // which a plain List.class could not carry.
                            Type type = new TypeToken<List<Game>>() {
                            }.getType();
                            List<Game> games = JsonUtil.toList(data.get("game"), type);
                            // Each top slot is null when the page is short: a page of two games
                            // gives top1 and top2 set and top3 null, and an empty page gives three
                            // nulls.
                            Game top1 = games.size() > 0 ? games.get(0) : null;
                            Game top2 = games.size() > 1 ? games.get(1) : null;
                            Game top3 = games.size() > 2 ? games.get(2) : null;
                            // The order is fixed: the three single top calls, then the full list,
                            // then PHAll with all four values together.
                            listener.PH_top1(top1);
                            listener.PH_top2(top2);
                            listener.PH_top3(top3);
                            listener.Ph_item(games);
                            listener.PHAll(top1, top2, top3, games);
                        } else {
                            // Any code other than "1", including a missing one, reports the
                            // answer's "message" field, which may be null.
                            listener.ph_Error(data.get("message"));
                        }
                    }
                });
    }
}
