/*
 * Builds the account page: a profile header, a sign-in button, and rows that open wallet, gift,
 * score, real-name, phone-binding and other screens. onCreateView inflates and binds the layout,
 * opens the "a1617wan" preferences, wires listeners in initUI and then reads the stored uid, which
 * the listeners check at click time. Most rows send a user with an empty uid to LoginActivity
 * instead. onResume, when uid is set, runs loadUserData, which fetches the profile, rewrites the
 * stored account keys, fills the header and asks the sign-in log for the button text. A successful
 * signIn runs the same refresh.
 */
package a1617wan.cynorix.combo.fragment;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.AntiAddictionActivity;
import a1617wan.cynorix.combo.activity.BindPhoneNumActivity;
import a1617wan.cynorix.combo.activity.GiftActivity;
import a1617wan.cynorix.combo.activity.LoginActivity;
import a1617wan.cynorix.combo.activity.MyGameActivity;
import a1617wan.cynorix.combo.activity.RealNameActivity;
import a1617wan.cynorix.combo.activity.ScoreActivity;
import a1617wan.cynorix.combo.activity.SelectActivity;
import a1617wan.cynorix.combo.activity.UnBindPhoneNumActivity;
import a1617wan.cynorix.combo.activity.UserDataActivity;
import a1617wan.cynorix.combo.api.UserDataRequest;
import a1617wan.cynorix.combo.bean.UserDataInfo;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.activities.AboutActivity;
import a1617wan.cynorix.combo.kotlin.activities.WalletActivity;
import a1617wan.cynorix.combo.kotlin.util.UserSession;
import a1617wan.cynorix.combo.listener.ModifUserDataListener;
import app.cynorix.combo.util.DensityUtil;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class MeFragment extends BaseFragment {

    @BindView(R.id.me_frag_username)
    TextView userName;
    @BindView(R.id.me_frag_sign_in)
    Button signInButton;
    @BindView(R.id.me_frag_sign)
    RelativeLayout gift;
    @BindView(R.id.me_frag_realname)
    RelativeLayout realname;
    @BindView(R.id.me_frag_bind_phone)
    RelativeLayout bindphone;
    @BindView(R.id.me_frag_head)
    ImageView avatar;
    @BindView(R.id.frag_me_lv)
    TextView levelText;
    @BindView(R.id.me_frag_pay)
    RelativeLayout rechargeLayout;
    @BindView(R.id.me_frag_pay_text)
    TextView coinText;
    @BindView(R.id.me_frag_score)
    RelativeLayout meScore;
    @BindView(R.id.me_frag_select)
    RelativeLayout select;
    @BindView(R.id.me_frag_game)
    RelativeLayout game;
    @BindView(R.id.frag_me_top)
    RelativeLayout top;
    @BindView(R.id.me_frag_anti_addiction)
    RelativeLayout addiction;
    @BindView(R.id.me_frag_anti_fraud)
    RelativeLayout fraud;
    /**
     * Glide manager created from the host activity on each profile load and used only for the
     * avatar.
     */
    private RequestManager glideRequest;

    /**
     * Opened in onCreateView from the application context rather than the activity; loadUserData
     * writes the account keys into it.
     */
    public SharedPreferences sp;
    /**
     * Read once from USER_ID_KEY with "" as default, so it is never null and an empty value means
     * no logged-in user here. It is not reread later, so later preference writes do not change it.
     */
    String uid;

    View view;


    private void initUI() {
        // The header is set to the status-bar height plus the scaled 500 only when the status bar
        // is no taller than the scaled 84; otherwise the layout height stays.
        if (LoadingUtil.getStatusBarHeight(getActivity()) <= DensityUtil.scaleForDensity(getActivity(), 84)) {
            ViewGroup.LayoutParams layoutParams = this.top.getLayoutParams();
            layoutParams.height = LoadingUtil.getStatusBarHeight(getActivity()) + DensityUtil.scaleForDensity(getActivity(), 500);
            this.top.setLayoutParams(layoutParams);
        }

        // These lambdas test uid when tapped, not when registered, so assigning uid after initUI
        // still governs them.
        this.userName.setOnClickListener(view -> {
            if (uid.equals("")) {
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                startActivity(loginIntent);
            } else {
                Intent userIntent = new Intent(getContext(), UserDataActivity.class);
                startActivity(userIntent);
            }
        });
        this.avatar.setOnClickListener(view -> {
            if (uid.equals("")) {
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                startActivity(loginIntent);
            } else {
                Intent userIntent = new Intent(getContext(), UserDataActivity.class);
                startActivity(userIntent);
            }
        });
        this.meScore.setOnClickListener(view -> {
            if (uid.equals("")) {
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                startActivity(loginIntent);
            } else {
                Intent scoreIntent = new Intent(getContext(), ScoreActivity.class);
                startActivity(scoreIntent);
            }
        });
        this.signInButton.setOnClickListener(view -> {
            if (uid.equals("")) {
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                startActivity(loginIntent);
            } else {
                signIn(uid);
            }
        });
        this.rechargeLayout.setOnClickListener(view -> {
            if (uid.equals("")) {
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                startActivity(loginIntent);
            } else {
                Intent walletIntent = new Intent(getContext(), WalletActivity.class);
                startActivity(walletIntent);
            }
        });

        this.gift.setOnClickListener(view -> {
            if (uid.equals("")) {
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                startActivity(loginIntent);
            } else {
                Intent giftIntent = new Intent(getContext(), GiftActivity.class);
                // GiftActivity receives the uid as extra "uid"; the name, avatar, score and wallet
                // rows open their screens with no extras.
                giftIntent.putExtra("uid", this.uid);
                startActivity(giftIntent);
            }
        });

        this.realname.setOnClickListener(view -> {
            if (uid.equals("")) {
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                startActivity(loginIntent);
            } else {
                // Verification status is fetched fresh on each tap; the error handler is empty, so
                // a failed fetch leaves the tap without effect.
                UserDataRequest.requestUserData(getActivity(), this.uid, new ModifUserDataListener() {
                    @Override
                    public void Success(UserDataInfo data) {
                        // The reply can arrive after the fragment is detached, when there is no
                        // host to start an activity, so it is dropped.
                        if (getActivity() == null) return;
                        // An idcard_verify of "1" shows an already-verified toast; any other value
                        // opens RealNameActivity with the uid.
                        if (data.getIdcard_verify().equals("1")) {
                            Toast.makeText(getContext(), "您已认证，请勿重复认证", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent i = new Intent(getContext(), RealNameActivity.class);
                            i.putExtra("uid", uid);
                            startActivity(i);
                        }
                    }

                    @Override
                    public void error(String text) {

                    }
                });

            }
        });

        this.bindphone.setOnClickListener(view -> {
            if (uid.equals("")) {
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                startActivity(loginIntent);
            } else {
                UserDataRequest.requestUserData(getActivity(), uid, new ModifUserDataListener() {
                    @Override
                    public void Success(UserDataInfo data) {
                        if (getActivity() == null) return;
                        // An empty mobile means no bound phone, so BindPhoneNumActivity opens with
                        // type "2"; otherwise UnBindPhoneNumActivity receives the current number
                        // as "phone".
                        if (data.getMobile().equals("")) {
                            Intent intent1 = new Intent(getActivity(), BindPhoneNumActivity.class);
                            intent1.putExtra("uid", uid);
                            intent1.putExtra("type", "2");
                            startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(getActivity(), UnBindPhoneNumActivity.class);
                            intent1.putExtra("uid", uid);
                            intent1.putExtra("phone", data.getMobile());
                            startActivity(intent1);
                        }
                    }

                    @Override
                    public void error(String text) {

                    }
                });

            }
        });

        // The anti-addiction and anti-fraud rows open the same activity, told apart by type "1" or
        // "2", and need no login.
        this.addiction.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), AntiAddictionActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        });

        this.fraud.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), AntiAddictionActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        });
        this.select.setOnClickListener(view -> {
            Intent startselect = new Intent(getActivity(), SelectActivity.class);
            startActivity(startselect);
        });
        this.game.setOnClickListener(view -> {
            // Login here is judged by UserSession.isLoggedIn, not by the uid field the other rows
            // use.
            UserSession session = new UserSession();
            if (session.isLoggedIn()) {
                Intent startgame = new Intent(getActivity(), MyGameActivity.class);
                startActivity(startgame);
            } else {
                Intent startLogin = new Intent(getActivity(), LoginActivity.class);
                startActivity(startLogin);
            }
        });
    }


    /**
     * Posts the uid as a form param to the sign-in endpoint. Codes 0, 1 and 2 each toast the
     * server's getSort text, and only code 1 also runs loadUserData, which refreshes the profile
     * and the button label. Other codes and network errors show nothing.
     */
    private void signIn(String userId) {
        OkHttpUtils.post().url("https://www.gamebox.example/?ct=azlogin&ac=signed&do=1&uid=")
                .addParams("uid", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // The toasts and the refresh need a context, so a reply that arrives after
                        // detach is ignored.
                        if (getActivity() == null) return;
                        Map<String, String> map = JsonUtil.toMap(response);
                        String code = map.get("code");
                        String message = "";
                        if (code.equals("0")) {
                            message = map.get("getSort");
                            ToastUtil.show(getContext(), message);
                        } else if (code.equals("1")) {
                            message = map.get("getSort");
                            loadUserData(userId);
                            ToastUtil.show(getContext(), message);
                        } else if (code.equals("2")) {
                            message = map.get("getSort");
                            ToastUtil.show(getContext(), message);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes in frag_me produce no layout
        // params here.
        view = inflater.inflate(R.layout.frag_me, null);

        ButterKnife.bind(this, view);

        sp = MyApplication.Companion.getContext().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);

        initUI();
        // The "" default keeps uid non-null for the equals checks in the listeners.
        uid = sp.getString(ApiUrls.USER_ID_KEY, "");

        return view;

    }

    /**
     * Starts two independent requests whose replies may arrive in either order: the profile fetch
     * and the sign-in log that sets the button text. Both failure callbacks are empty, so on error
     * the header keeps what it showed before.
     */
    private void loadUserData(String userId) {

        UserDataRequest.requestUserData(getActivity(), userId, new ModifUserDataListener() {
            @Override
            public void Success(UserDataInfo data) {

                // The four account keys are removed and rewritten in one editor and applied
                // asynchronously, so the stored user id, phone, user name and pet name all come
                // from the same reply.
                SharedPreferences.Editor editor = sp.edit();
                editor.remove(ApiUrls.USER_ID_KEY);
                editor.remove(ApiUrls.PHONE_NUM_KEY);
                editor.remove(ApiUrls.USER_NAME_KEY);
                editor.remove(ApiUrls.PET_NAME_KEY);
                editor.putString(ApiUrls.USER_ID_KEY, data.getUser_id());
                editor.putString(ApiUrls.PHONE_NUM_KEY, data.getMobile());
                editor.putString(ApiUrls.USER_NAME_KEY, data.getUser_name());
                editor.putString(ApiUrls.PET_NAME_KEY, data.getPet_name());
                editor.apply();

                // An empty pet name falls back to the user name; e.g. pet name "" and user name
                // "abc" shows "abc".
                if (data.getPet_name().equals("")) {
                    userName.setText(data.getUser_name());
                } else {
                    userName.setText(data.getPet_name());
                }
                // Level shows as "LV " plus the vip field, e.g. vip "3" gives "LV 3"; the coin
                // value is shown as returned.
                levelText.setText("LV " + data.getVip());
                coinText.setText(data.getCoin());

                // Glide.with needs a live activity, so the avatar load is skipped once the
                // fragment is detached; the text updates above still run.
                if (getActivity() == null) return;
                glideRequest = Glide.with(getActivity());
                RequestOptions options = RequestOptions.circleCropTransform();
                // The avatar is cropped to a circle, and R.mipmap.avat is shown until the image
                // loads.
                glideRequest
                        .load(data.getFace())
                        .apply(RequestOptions.placeholderOf(R.mipmap.avat))
                        .apply(options)
                        .into(avatar);

            }

            @Override
            public void error(String text) {

            }
        });

        OkHttpUtils.post().url("https://www.gamebox.example/?ct=azlogin&ac=signed_log")
                .addParams("uid", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> map = JsonUtil.toMap(response);
                        String code = map.get("code");
                        // Code "1" sets the button to the already-signed label; any other code
                        // resets it to the plain sign-in label.
                        if (code.equals("1")) {
                            signInButton.setText("已签到");
                        } else {
                            signInButton.setText("签到");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Opens AboutActivity; the generated binding routes clicks on me_frag_about here through a
     * debounced listener.
     */
    @OnClick(R.id.me_frag_about)
    public void share() {
        Intent i = new Intent(getActivity(), AboutActivity.class);
        startActivity(i);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        loadUserData(uid);
    }
}
