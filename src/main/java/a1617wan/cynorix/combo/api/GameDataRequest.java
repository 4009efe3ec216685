/*
 * Fetches game information from one endpoint in two shapes. loadGameData parses the whole response
 * for a game id into a GameDataInfo. loadGameDetail sends a game id and a user id and splits the
 * response into an info object, a list of games and the raw "imgs" string. Both methods
 * deserialize through JsonUtil with Gson TypeTokens and call their listener only from onResponse.
 */
package a1617wan.cynorix.combo.api;

import a1617wan.cynorix.combo.api.contract.GameDataApi;
import a1617wan.cynorix.combo.bean.GameDataInfo;
import a1617wan.cynorix.combo.bean.GameData_XQ_frg1_Info;
import a1617wan.cynorix.combo.bean.GameData_XQ_frg2_Info;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.listener.GameDataListener;
import a1617wan.cynorix.combo.listener.GameDataXqListener;
import app.cynorix.combo.util.JsonUtil;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GameDataRequest implements GameDataApi {
    /**
     * Holds the GameDataInfo most recently parsed by loadGameData; each response overwrites it
     * just before it is passed to the listener.
     */
    GameDataInfo gameData;
    @Override
    public void loadGameData(final Activity activity, final String gid, final GameDataListener listener) {
        OkHttpUtils
                .post()
                .url(ApiUrls.GAME_INFOS_URL)
                .addParams("gid",gid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        JsonUtil.toMap(response);
                        // The anonymous TypeToken subclass captures the target type at runtime, so
                        // JsonUtil.fromJson can build a GameDataInfo from the whole response body.
                        Type type = new TypeToken<GameDataInfo>() {
                        }.getType();
                        gameData= (GameDataInfo) JsonUtil.fromJson(response, type);
                        listener.success(gameData);
                    }
                });
    }

    @Override
    public void loadGameDetail(final Activity activity, final String id, String uid, final GameDataXqListener listener) {
        OkHttpUtils
                .post()
                .url(ApiUrls.GAME_INFOS_URL)
                .addParams("gid",id)
                .addParams("uid",uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(@NonNull Call call, @NonNull Exception e, int i) {
                    }

                    @Override
                    public void onResponse(@NonNull String response, int i) {
                        // The top-level map exposes "info" and "game" as JSON text, and each is
                        // parsed again separately below.
                        Map<String, String> data = JsonUtil.toMap(response);
                        String info=data.get("info");
                        String game=data.get("game");
                        Type t2 = new TypeToken<GameData_XQ_frg1_Info>() {
                        }.getType();
                        // A List TypeToken keeps the element type that a class literal would
                        // erase, so the elements come back as GameData_XQ_frg2_Info rather than
                        // generic maps.
                        Type t3 = new TypeToken<List<GameData_XQ_frg2_Info>>() {
                        }.getType();
                        GameData_XQ_frg1_Info game_data_xq_frg1_info=(GameData_XQ_frg1_Info) JsonUtil.fromJson(info,t2);
                        // info is parsed a second time, as a plain map, to read its "imgs" entry
                        // as a raw string that is passed along beside the typed info object.
                        Map<String, String> infoMap = JsonUtil.toMap(info);
                        String imgs=infoMap.get("imgs");
                        List<GameData_XQ_frg2_Info> games= JsonUtil.toList(game,t3);
                        // The listener receives, in order, the info object, the game list and the
                        // imgs string.
                        listener.Success(game_data_xq_frg1_info,games,imgs);
                    }
                });
    }
}
