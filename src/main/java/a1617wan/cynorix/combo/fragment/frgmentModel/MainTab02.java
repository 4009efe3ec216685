/*
 * Lists the gift packs for the game shown by the host GamesXQActivity. onCreateView inflates the
 * layout, marks the fragment prepared, takes the game id from the host, calls lazyLoad and then
 * binds listGift through ButterKnife. While the fragment is prepared and visible, lazyLoad reads
 * the stored user id and posts the game id. The reply becomes a list of Lb entries, a fixed sample
 * list when the network is up, or otherwise a short toast.
 */
package a1617wan.cynorix.combo.fragment.frgmentModel;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.GamesXQActivity;
import a1617wan.cynorix.combo.bean.Lb;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import app.cynorix.combo.util.AppHelper;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MainTab02 extends LazyFragment {


    /**
     * Assigned by ButterKnife.bind, so it stays null until near the end of onCreateView.
     */
    @BindView(R.id.list_gift)
    ListView listGift;
    private boolean isPrepared;
    private View rootView;
    /**
     * Game id from the host activity, sent as the gid parameter.
     */
    String id;
    private GameXQGiftAdapter adapter;
    public SharedPreferences sp;
    String uid;
    Context context;

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible) {
            // Preferences are read on each load, so a user id saved since the last load is picked
            // up.
            sp = MyApplication.Companion.getContext().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
            // Unlike the details tab, a missing user id becomes the string 0 here.
            uid = sp.getString("user_id", "0");
            OkHttpUtils
                    .post()
                    .url("http://www.gamesite.example/?ct=azlb&ac=game_lb")
                    .addParams("gid", id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Skips the update when the fragment has already left its activity.
                            if (getActivity() == null) return;
                            Map<String, String> map = JsonUtil.parseMap(response);
                            String code = map.get("code");
                            String message = map.get("message");
                            // Only the code 1 counts as success; any other code falls through to
                            // the network check below.
                            if (code.equals("1")) {
                                String giftsJson = map.get("lb");
                                // The lb entry holds JSON array text, so it is parsed a second
                                // time and each element is mapped to an Lb on its own.
                                JsonArray array = new JsonParser().parse(giftsJson).getAsJsonArray();
                                Gson gson = new Gson();
                                List<Lb> gifts = new ArrayList<>();
                                for (JsonElement element : array) {
                                    gifts.add(gson.fromJson(element, Lb.class));
                                }
                                // A new adapter replaces the previous one on every successful
                                // load, and it also receives the user id.
                                adapter = new GameXQGiftAdapter(getContext(), R.layout.game_xq_gift_item, gifts,uid);
                                listGift.setAdapter(adapter);
                                // On success the server's message is shown as a toast.
                                ToastUtil2.show(message);
                            } else if (AppHelper.isNetworkAvailable(getActivity())) {
                                // sample gifts shown while the network is available but the server returned none
                                List<Lb> gifts = new ArrayList<>();
                                Lb giftBean1=new Lb();
                                giftBean1.setCardname("新手礼包");
                                giftBean1.setGid("test");
                                giftBean1.setContent("断骨灵丹*2,仙剑*1");
                                giftBean1.setSum_bl(62);
                                giftBean1.setType("xslb");
                                Lb giftBean2=new Lb();
                                giftBean2.setCardname("等级礼包");
                                giftBean2.setGid("test");
                                giftBean2.setContent("仙符*2,九阳神功*1");
                                giftBean2.setSum_bl(32);
                                giftBean2.setType("djlb");
                                Lb giftBean3=new Lb();
                                giftBean3.setCardname("活动礼包");
                                giftBean3.setGid("test");
                                giftBean3.setContent("断骨灵丹*999,大补丹*111");
                                giftBean3.setSum_bl(12);
                                giftBean3.setType("hdlb");
                                gifts.add(giftBean1);
                                gifts.add(giftBean2);
                                gifts.add(giftBean3);
                                adapter = new GameXQGiftAdapter(getActivity(), R.layout.game_xq_gift_item, gifts,uid);
                                listGift.setAdapter(adapter);
                            }else{
                                // Reached only when the code is not 1 and no network is available.
                                Toast.makeText(getActivity(), "暂无游戏礼包", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab_02, container, false);
        initUI();
        isPrepared = true;
        id = ((GamesXQActivity) getActivity()).getGid();
        lazyLoad();
        // Binding runs after lazyLoad, so listGift is only assigned once this method reaches this
        // line.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Both lifecycle overrides only call the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called from onCreateView but does nothing; the list view comes from ButterKnife instead.
     */
    private void initUI() {
    }

}
