/*
 * Lists upcoming server openings for the game shown by the host GamesXQActivity. onCreateView
 * inflates the layout, lets initUI find the list and read the game id, marks the fragment prepared
 * and calls lazyLoad. lazyLoad posts the game id while the fragment is prepared and visible. A
 * reply with code 1 becomes a list of Servers; otherwise four sample entries appear when the
 * network is up, or a toast when it is not.
 */
package a1617wan.cynorix.combo.fragment.frgmentModel;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.GamesXQActivity;
import a1617wan.cynorix.combo.bean.Servers;
import app.cynorix.combo.util.AppHelper;
import app.cynorix.combo.util.JsonUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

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

public class MainTab03 extends LazyFragment {

    /**
     * Set true in onCreateView after initUI, so lazyLoad never runs before the list and id exist.
     */
    private boolean isPrepared;
    private ListView listView;
    private View view;
    private String id;

    private void initUI() {

        listView = view.findViewById(R.id.game_xq_server_list);
        // Read here, before isPrepared is set, so any lazyLoad call already has the id; the cast
        // requires a GamesXQActivity host.
        id = ((GamesXQActivity) getActivity()).getGid();
    }

    @Override
    protected void lazyLoad() {

        if (isPrepared && isVisible) {

            OkHttpUtils
                    .post()
                    .url("http://www.gamesite.example/?ct=azservers&ac=game_servers")
                    .addParams("gid", id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Stops here if the fragment has already left its activity, so no view
                            // is touched after that.
                            if (getActivity() == null) return;
                            Map<String, String> map = JsonUtil.parseMap(response);
                            // The servers value is read for every reply but only parsed when the
                            // code is 1.
                            String serversJson = map.get("servers");
                            String code = map.get("code");
                            if (code.equals("1")) {
                                // The servers entry holds JSON array text, which is parsed again
                                // and mapped element by element to Servers.
                                JsonArray array = new JsonParser().parse(serversJson).getAsJsonArray();
                                Gson gson = new Gson();
                                List<Servers> list = new ArrayList<>();
                                for (JsonElement element : array) {
                                    list.add(gson.fromJson(element, Servers.class));
                                }
                                // The adapter is local, so each load builds a fresh one and
                                // nothing keeps it between loads.
                                GameXQServerAdapter adapter = new GameXQServerAdapter(getContext(), R.layout.game_xq_server_item, list);
                                listView.setAdapter(adapter);
                            } else if (AppHelper.isNetworkAvailable(getActivity())) {
                                // sample servers shown while the network is available but the server returned none
                                Servers servers1 = new Servers();
                                servers1.setCreate_time("今天");
                                servers1.setTime("15:00");
                                servers1.setColor_type(1);
                                servers1.setServer_name("双线二服");

                                Servers servers2 = new Servers();
                                servers2.setCreate_time("08-26");
                                servers2.setTime("14:00");
                                servers2.setColor_type(2);
                                servers2.setServer_name("双线三服");

                                Servers servers3 = new Servers();
                                servers3.setCreate_time("10-01");
                                servers3.setTime("10:00");
                                servers3.setColor_type(3);
                                servers3.setServer_name("双线四服");

                                Servers servers4 = new Servers();
                                servers4.setCreate_time("12-01");
                                servers4.setTime("10:00");
                                servers4.setColor_type(3);
                                servers4.setServer_name("双线五服");

                                // The order of insertion is the order shown in the list.
                                List<Servers> serversList = new ArrayList<>();
                                serversList.add(servers1);
                                serversList.add(servers2);
                                serversList.add(servers3);
                                serversList.add(servers4);

                                // Samples use the same item layout as real data, so they look like
                                // normal entries.
                                GameXQServerAdapter sampleAdapter = new GameXQServerAdapter(getActivity(), R.layout.game_xq_server_item, serversList);
                                listView.setAdapter(sampleAdapter);
                            } else {
                                // Reached only when the code is not 1 and no network is available.
                                Toast.makeText(getActivity(), "暂无开服时间", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tab_03, container, false);
        initUI();
        // isPrepared is set before lazyLoad so that the first call can pass its check if the
        // fragment is visible.
        isPrepared = true;
        lazyLoad();
        return view;

    }
}
