package a1617wan.cynorix.combo.api;

import a1617wan.cynorix.combo.api.contract.MyGiftApi;
import a1617wan.cynorix.combo.bean.MyGiftData;
import a1617wan.cynorix.combo.listener.MyGiftListener;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import e.c.a.f_2;
import e.c.a.i;
import e.c.a.l;
import e.c.a.q;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import app.cynorix.combo.util.JsonUtil;

public class MyGiftRequest implements MyGiftApi {

    @Override
    public void loadMyGifts(Activity activity, String uid, final MyGiftListener listener) {
        OkHttpUtils
                .post()
                .url("http://www.gamebox.example/?ct=azlb&ac=mylb")
                .addParams("uid",uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.error(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> datas = JsonUtil.toMap(response);
                        String code = datas.get("code");
                        List<MyGiftData> myGiftData=new ArrayList<>();
                        if (code.equals("1")){
                            String list = datas.get("list");
                            f_2 ct=new f_2();
                            i jsonAy = new q().a(list).n();
                            for (l jsonEl:
                                    jsonAy) {
                                MyGiftData game = ct.a(jsonEl, MyGiftData.class);
                                myGiftData.add(game);
                            }
                        }
                        listener.success(code,myGiftData);
                    }
                });
    }
}
