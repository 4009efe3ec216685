package a1617wan.cynorix.combo.api;

import a1617wan.cynorix.combo.api.contract.MyScoreApi;
import a1617wan.cynorix.combo.bean.MyScoreData;
import a1617wan.cynorix.combo.listener.MyScoreListener;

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

public class MyScoreRequest implements MyScoreApi {
    @Override
    public void loadMyScore(Activity activity, String uid, final MyScoreListener listener) {
        OkHttpUtils
                .post()
                .url("http://www.gamebox.example/?ct=azlogin&ac=mypoints")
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
                        String ponts = datas.get("ponts");
                        String list = datas.get("data");
                        f_2 ct=new f_2();
                        List<MyScoreData> myScoreData=new ArrayList<>();
                        if (code.equals("1")){
                            i jsonAy = new q().a(list).n();
                            for (l jsonEl:
                                    jsonAy) {
                                MyScoreData games = ct.a(jsonEl, MyScoreData.class);
                                myScoreData.add(games);
                            }
                        }
                        listener.success(code,ponts,myScoreData);
                    }
                });
    }
}
