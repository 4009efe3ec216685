/*
 * Lets the user pick one of their secondary accounts, then one game that account has played, and
 * opens DealAddActivity with those choices. onCreate sizes the title bar, initView reads uid and
 * phone from preferences, and initXH posts the uid to the server. The response carries the account
 * list and a game map keyed by account name. One ListView and one ArrayAdapter serve both steps.
 * The xhName field tells which step a tap belongs to: empty means the list shows accounts, and
 * non-empty means it has been switched to that account's games.
 */
package a1617wan.cynorix.combo.deal;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.BaseActivity;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.deal.bean.XHGame;
import a1617wan.cynorix.combo.deal.bean.XiaoHao;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ChooseXHActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.frag_back)
    LinearLayout close;
    @BindView(R.id.frag_title)
    TextView title;


    @BindView(R.id.backrl)
    RelativeLayout titleBar;


    private SharedPreferences sp;
    private String uid;
    private String phone;
    private String xhName = ""; //默认没有选择小号
    /**
     * Set on the first tap and read on the second, together with games, so the game step depends
     * on both being kept from the account step.
     */
    private String xhId;

    private List<XiaoHao> list;
    private List<XHGame> games;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actchoosexh);
        ButterKnife.bind(this);
        // Makes the title bar 45 density-scaled units tall plus the status bar height.
        LayoutHelper.INSTANCE.setViewHeight(titleBar, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        initView();
        initXH();
    }

    private void initView() {
        title.setText("请选择小号");
        close.setOnClickListener(v -> finish());


        sp = MyApplication.Companion.getContext().getSharedPreferences("a1617wan", MODE_PRIVATE);
        uid = sp.getString(ApiUrls.USER_ID_KEY, "");
        // Forwarded to DealAddActivity under the key paddress; it is an empty string when no phone
        // number is saved.
        phone = sp.getString("phoneNum", "");

    }

    /**
     * 初始化小号数据
     */

    private void initXH() {
        // Gives list a non-null value before the response replaces it.
        list = new ArrayList<>();

        OkHttpUtils
                .post()
                .url("https://www.game-portal.example/?ct=aztrade&ac=small_search")
                .addParams("uid", uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> map = JsonUtil.toMap(response);

                        // On code "1", a result of "false" shows a no-accounts-to-sell toast; any
                        // other code shows a toast saying no game accounts have been created.
                        if(map.get("code").equals("1")){
                            // The loading indicator is cleared only on this success branch.
                            LoadingUtil.setLoading(ChooseXHActivity.this,false);
                            if (map.get("result").equals("false")) {
                                Toast.makeText(ChooseXHActivity.this, "没有可出售的小号", Toast.LENGTH_SHORT).show();
                            } else {
                                //获取小号list
                                list = JSON.parseArray(map.get("result"),XiaoHao.class);
                                //小号数据源
                                List<String> xhData = new ArrayList<>();
                                // xhData mirrors list by index, so a tapped position maps to the
                                // XiaoHao at the same index in list.
                                for (int i = 0; i < list.size(); i++) {
                                    xhData.add(list.get(i).getUser_name());
                                }
                                //小号适配器
                                ArrayAdapter adapter = new ArrayAdapter<>(ChooseXHActivity.this, android.R.layout.simple_list_item_1, xhData);
                                //设置适配器
                                listView.setAdapter(adapter);

                                //小号玩过的游戏
                                Map<String, String> mapGame = JsonUtil.toMap(map.get("game"));
                                listView.setOnItemClickListener((parent, view, position, rowId) -> {
                                    //第一次点击的是小号，获取该小号玩过的游戏
                                    if (xhName.equals("")){
                                        //记录选择的小号
                                        xhName = xhData.get(position);
                                        xhId = list.get(position).getUid();
                                    // When the account has no games, xhName is reset so the list
                                    // stays in account mode and another account can be tapped.
                                    if (mapGame.get(xhName).equals("")) {
                                        Toast.makeText(ChooseXHActivity.this, "该账号没有玩过任何游戏", Toast.LENGTH_SHORT).show();
                                        xhName = "";
                                    } else {
                                        //获取对应游戏的信息和GID，制作和解析json数据，并显示在listView上
                                        xhData.clear();
                                        games = JSON.parseArray(mapGame.get(xhName),XHGame.class);
                                        for (int i = 0; i < games.size(); i++) {
                                            xhData.add(games.get(i).getGname());
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                    } else {
                                        //第二次进来，点击的是游戏，直接跳转到添加出售页面
                                        Intent intent = new Intent(ChooseXHActivity.this, DealAddActivity.class);
                                        // xuid is the chosen account's uid and uid is the
                                        // signed-in user's; gid and gname come from the game at
                                        // the tapped position, so tapping the third row sends
                                        // games.get(2).
                                        intent.putExtra("xuid", xhId);
                                        intent.putExtra("gid", games.get(position).getGameid());
                                        intent.putExtra("gname", games.get(position).getGname());
                                        intent.putExtra("uid",uid);
                                        intent.putExtra("paddress",phone);
                                        intent.putExtra("id","0");
                                        startActivity(intent);
                                        // Closes the picker so that going back from
                                        // DealAddActivity does not land on its game list.
                                        finish();
                                    }
                                });

                            }
                        }else{
                            Toast.makeText(ChooseXHActivity.this, "尚未建立过游戏小号", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Only defers to the default behaviour, so back closes the activity from either step.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
