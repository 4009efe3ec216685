/*
 * Shows the signed-in user's profile and sends edits to it. initViews reads the phone, nickname
 * and uid from the "a1617wan" preferences and wires the static handlers. loadUserData then fetches
 * the profile through UserDataRequest, fills the views and wires the edit handlers. Edits are each
 * posted with OkHttpUtils: an avatar as Base64 JPEG, a gender chosen in a popup, and a birthday or
 * region chosen in a picker dialog. The kind of picker is fixed by pickerMode, which is set just
 * before createPickerDialog and read again in pickerCallback. Logout removes the stored keys and
 * returns to MainActivity.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.Flag;
import a1617wan.cynorix.combo.bean.UserDataInfo;
import a1617wan.cynorix.combo.api.UserDataRequest;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.dialog.DatePickerDialog;
import a1617wan.cynorix.combo.dialog.DivisionPickerDialog;
import a1617wan.cynorix.combo.fragment.BaseDialogFragment;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import a1617wan.cynorix.combo.listener.ModifUserDataListener;
import app.cynorix.combo.util.DialogFragmentCallback;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;

import top.defaults.view.Division;

/**
 * Profile screen whose handlers share uid, phone and prefs. These are filled once in initViews, so
 * initViews must run before loadUserData.
 */
public class UserDataActivity extends BaseActivity {

    /**
     * Set to this in onCreate so that lambdas and anonymous listeners can name the Activity
     * directly.
     */
    UserDataActivity activity;

    @BindView(R.id.user_data_change_password)
    RelativeLayout rlPassword;
    @BindView(R.id.user_data_pet_name)
    TextView userPet;
    @BindView(R.id.user_data_log_out)
    RelativeLayout btnLogout;
    @BindView(R.id.user_data_name)
    TextView userName;
    @BindView(R.id.user_data_phone)
    TextView userPhoneNum;
    @BindView(R.id.user_data_bind_phone)
    RelativeLayout rlPhoneNum;
    @BindView(R.id.user_data_bind_phone_tv)
    TextView bindPhone;
    @BindView(R.id.user_data_change_name)
    RelativeLayout changeName;
    @BindView(R.id.title_back_button_layout)
    LinearLayout titleBack;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.user_data_head)
    ImageView headIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.user_data_gender)
    TextView userGender;
    @BindView(R.id.user_data_birthday)
    TextView userBirth;
    @BindView(R.id.user_data_gender_select)
    RelativeLayout userGenderSelect;
    @BindView(R.id.user_data_birthday_select)
    RelativeLayout userBirthSelect;
    @BindView(R.id.user_data_city_select)
    RelativeLayout userCitySelect;
    @BindView(R.id.user_data_address)
    RelativeLayout userAddress;
    @BindView(R.id.user_data_city)
    TextView userCity;
    /**
     * Popup views are null until showGenderPopup first runs; selectManGender and selectWomanGender
     * dereference them, so they are only safe to call after that.
     */
    private RelativeLayout genderManLayout;
    private RelativeLayout genderWomanLayout;
    private TextView genderManText;
    private TextView genderWomanText;
    private TextView genderOkText;
    private ImageView genderManCheck;
    private ImageView genderWomanCheck;
    @BindView(R.id.real_name_select)
    RelativeLayout realNameSelect;
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.rl_change_ava)
    RelativeLayout rlChangeAva;

    private RequestManager requestManager;
    /**
     * Written on the background thread started by uploadAvatar, just before the upload request is
     * built there.
     */
    private String avatarBase64;
    public SharedPreferences prefs;
    /**
     * Shared by the phone and logout handlers, each of which overwrites it before starting an
     * activity.
     */
    private Intent intent;
    String phone;
    String nickname;
    /**
     * All three values come from preferences in initViews and are not reassigned anywhere else in
     * this class, so every handler sees the values read at creation.
     */
    String uid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_user_data);
        // Must precede initViews, which reads the view fields bound here.
        ButterKnife.bind(this);

        initViews();
        // uid was just loaded from preferences by initViews; a missing key leaves it null.
        loadUserData(uid);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 重新加载用户数据
        loadUserData(uid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserData(uid);
    }

    private void initViews() {
        tvTitle.setText(R.string.data_edit);

        // The title root height is the sum of LayoutHelper.scaleByDensity(45) and the status bar
        // height.
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE
                .scaleByDensity(UserDataActivity.this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(UserDataActivity.this));


        prefs = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan",
                Context.MODE_PRIVATE);
        // getString returns null when a key is absent.
        phone = prefs.getString(ApiUrls.PHONE_NUM_KEY, null);
        nickname = prefs.getString(ApiUrls.USER_NAME_KEY, null);
        uid = prefs.getString(ApiUrls.USER_ID_KEY, null);

        titleBack.setOnClickListener(view -> finish());

        // Both null and empty count as no phone.
        if (phone != null && !phone.equals("")) {
            userPhoneNum.setText(phone);
            bindPhone.setText("更换手机");
        } else {
            userPhoneNum.setText("未绑定");

        }
        rlPhoneNum.setOnClickListener(v -> {
            // phone is fixed for the life of the activity, so the same page opens on every click:
            // unbinding when a number exists, binding otherwise.
            if (phone != null && !phone.equals("")) {
                intent = new Intent(activity, UnBindPhoneNumActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("phone", phone);
                startActivity(intent);
            } else {
                intent = new Intent(activity, BindPhoneNumActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("type", "2");
                startActivity(intent);
            }

        });

        userName.setText(nickname);

        // 退出登录
        btnLogout.setOnClickListener(view -> {
            // Only these three keys are removed; apply writes the change asynchronously.
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(ApiUrls.USER_ID_KEY);
            editor.remove(ApiUrls.PHONE_NUM_KEY);
            editor.remove(ApiUrls.USER_NAME_KEY);
            editor.apply();
            intent = new Intent(activity, MainActivity.class);
            intent.putExtra("flag", Flag.Flag_logout);
            // With CLEAR_TOP, an existing MainActivity in the task has the activities above it
            // removed; finish() also closes this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        // 选择头像
        rlChangeAva.setOnClickListener(view -> {
            // Asks for a photo from the camera or gallery, cropped to a 1:1 square with a 200x200
            // output; the callback receives the path of the resulting image file.
            new com.wyp.avatarstudio.AvatarStudio.Builder(activity)
                    .needCrop(true)
                    .setTextColor(getResources().getColor(R.color.colorPrimary))
                    .dimEnabled(true)
                    .setAspect(1, 1)
                    .setOutput(200, 200)
                    .setText("打开相机", "从相册中选取", "取消")
                    .show(path -> {
                        // 更新头像
                        requestManager = com.bumptech.glide.Glide.with(activity);
                        // Shows the new image, circle-cropped, at once, before the upload result
                        // is known.
                        requestManager
                                .load(new File(path))
                                .apply(RequestOptions
                                        .bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                                .into(headIcon);
                        uploadAvatar(path);
                    });
        });

        userAddress.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddressActivity.class);
            intent.putExtra("uid", uid);
            startActivity(intent);
        });


    }

    /**
     * 格式化日期
     */
    private String formatDate(Calendar calendar) {
        // Calendar.MONTH is zero-based, hence the +1 below; 5 March 2001 gives MONTH 2 and the
        // string "2001-03-05".
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return String.format(Locale.getDefault(), "%d-%02d-%02d",
                year, month + 1, day);
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(String path) {
        // 将图片转换为 Base64 编码格式
        try {
            // Decoding runs on the calling thread. Only the Base64 encoding and the request
            // building move to a new thread.
            Bitmap bitmap = BitmapFactory
                    .decodeStream(new FileInputStream(path));
            new Thread(() -> {
                avatarBase64 = encodeBitmapBase64(bitmap);

                String upAvatarUrl = "https://www.gameportal.example/?ct=azlogin&ac=edit_user&face=";

                // execute is asynchronous. The image goes as the form field "face" together with
                // "uid", and the reply is handed to UploadCallback, built with this activity.
                OkHttpUtils.post()
                        .url(upAvatarUrl)
                        // 上传头像图片参数
                        .addParams("face", avatarBase64)
                        //用户 id 参数
                        .addParams("uid", uid).build()
                        .execute(new UploadCallback(this));
            }).start();

        } catch (Exception ex) {
            // A missing file or other failure before the thread starts lands here; no upload is
            // sent, but the preview set by the caller stays.
            ex.printStackTrace();
        }
    }

    //加载头像和其他信息
    void loadUserData(String uid) {
        requestManager = com.bumptech.glide.Glide.with(activity);
        // On success the returned UserDataInfo fills the views; the error callback does nothing.
        UserDataRequest.requestUserData(activity, uid, new ModifUserDataListener() {
            @Override
            public void Success(UserDataInfo userdata) {
                // Clears the loading indicator once data arrives.
                LoadingUtil.setLoading(UserDataActivity.this, false);
                RequestOptions options = RequestOptions.circleCropTransform();

                com.bumptech.glide.Glide.with(activity)
                        .load(userdata.getFace())
                        .apply(RequestOptions
                                .placeholderOf(R.mipmap.avat))
                        .apply(options)
                        .into(headIcon);


                // An empty pet name is shown as the visitor label "游客".
                if (userdata.getPet_name().equals("")) {
                    userPet.setText("游客");
                } else {
                    userPet.setText(userdata.getPet_name());
                }

                // "1" shows man and "0" shows woman. A null gender defaults to man. Any other
                // value leaves the previous text unchanged.
                if (userdata.getGender() != null) {
                    if (userdata.getGender().equals("1")) {
                        userGender.setText(R.string.gender_man);
                    } else if (userdata.getGender().equals("0")) {
                        userGender.setText(R.string.gender_woman);
                    }
                } else {
                    userGender.setText(R.string.gender_man);
                }
                if (userdata.getBirthday() != null) {
                    userBirth.setText(userdata.getBirthday());
                }
                if (userdata.getProvince() != null && userdata.getCity() != null) {
                    // Province and city are joined with no separator, so province "A" and city "B"
                    // show as "AB".
                    userCity.setText(userdata.getProvince() + userdata.getCity());
                }
                // Only "1" counts as verified and shows the real name; any other value shows the
                // realname_no text.
                if (userdata.getIdcard_verify().equals("1")) {
                    realName.setText(userdata.getName());
                } else {
                    realName.setText(getResources().getString(R.string.realname_no));
                }

            }

            @Override
            public void error(String text) {
            }
        });
        // setOnClickListener replaces any earlier listener, so repeated loads do not stack
        // handlers.
        changeName.setOnClickListener(view -> {
            Intent intent = new Intent(activity, ChangeNameActivity.class);
            // The pet name comes from the PET_NAME_KEY preference, not from the loaded profile.
            intent.putExtra("petname", prefs.getString(ApiUrls.PET_NAME_KEY, null));
            intent.putExtra("uid", uid);
            startActivity(intent);
        });

        // 打开修改密码页面
        rlPassword.setOnClickListener(view -> {
            // Only a null phone blocks the password page.
            if (phone != null) {
                Intent intent = new Intent(activity, ModifPasswordActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
            } else {
                ToastUtil.showToast(activity, "请绑定手机号！");
            }
        });
        userGenderSelect.setOnClickListener(v -> showGenderPopup());

        userBirthSelect.setOnClickListener(v1 -> {
            // pickerMode must be set before the dialog is created, and it must keep this value
            // until pickerCallback fires, because the callback uses it to cast the dialog.
            pickerMode = 0;
            BaseDialogFragment picker = createPickerDialog(PICKER_AS_DIALOG);
            picker.show(this.getFragmentManager(), "dialog");
        });
        userCitySelect.setOnClickListener(v -> {
            pickerMode = 1;
            BaseDialogFragment picker = createPickerDialog(PICKER_AS_DIALOG);
            picker.show(this.getFragmentManager(), "dialog");
        });
        realNameSelect.setOnClickListener(view -> {
            // Verification status is read back from the label that loadUserData set; only an exact
            // match opens RealNameActivity.
            if (realName.getText().toString().trim().equals("未认证")) {
                Intent intent = new Intent(this, RealNameActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
            } else {
                ToastUtil2.showShort("您已认证,请勿重复认证");
            }
        });
    }

    /**
     * 选择女生性别
     */
    private void selectWomanGender() {
        genderManText.setTextColor(getResources().getColor(R.color.black));
        genderWomanText.setTextColor(getResources().getColor(R.color.colorPrimary));
        genderManCheck.setVisibility(View.GONE);
        genderWomanCheck.setVisibility(View.VISIBLE);
    }

    /**
     * 显示性别选择弹窗
     */
    private void showGenderPopup() {

        View popupView = LayoutInflater.from(this).inflate(R.layout.gender_select_popup, null, false);

        // The last argument makes the popup focusable, so it takes input and the back key
        // dismisses it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // Integer math multiplies first: a 1080 px display gives 720 px.
        popupWindow.setWidth(width * 2 / 3);
        // An empty background drawable lets outside touches dismiss a PopupWindow on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        View temp = LayoutInflater.from(this).inflate(R.layout.act_user_data, null);
        popupWindow.showAtLocation(temp, Gravity.CENTER, 0, 0);

        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 0.7 alpha while the popup shows; the dismiss listener restores it
        // to 1.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams restored = getWindow().getAttributes();
            restored.alpha = 1f;
            getWindow().setAttributes(restored);
        });

        //找控件
        genderManLayout = popupView.findViewById(R.id.gender_man);
        genderManText = popupView.findViewById(R.id.gender_man_tv);
        genderManCheck = popupView.findViewById(R.id.gender_man_iv);
        genderWomanLayout = popupView.findViewById(R.id.gender_woman);
        genderWomanText = popupView.findViewById(R.id.gender_woman_tv);
        genderWomanCheck = popupView.findViewById(R.id.gender_woman_iv);
        genderOkText = popupView.findViewById(R.id.gender_ok);
        // The initial check follows the displayed gender text; if it matches neither literal, both
        // options start unchecked.
        if (userGender.getText().equals("男")) {
            selectManGender();
        } else if (userGender.getText().equals("女")) {
            selectWomanGender();
        } else {
            genderManText.setTextColor(getResources().getColor(R.color.black));
            genderWomanText.setTextColor(getResources().getColor(R.color.black));
            genderManCheck.setVisibility(View.GONE);
            genderWomanCheck.setVisibility(View.GONE);
        }

        genderManLayout.setOnClickListener(v -> selectManGender());
        genderWomanLayout.setOnClickListener(v -> selectWomanGender());
        genderOkText.setOnClickListener(v -> {
            String sex = null;
            // The woman code "0" is sent whenever the man check is hidden, including when neither
            // option was picked.
            if (genderManCheck.getVisibility() == View.VISIBLE) {
                sex = "1";
            } else {
                sex = "0";
            }

            // The popup is not dismissed here; GenderCallback receives the activity.
            OkHttpUtils
                    .post()
                    .url("https://www.gameportal.example/?ct=azlogin&ac=edit_user")
                    .addParams("uid", uid)
                    .addParams("gender", sex).build()
                    .execute(new GenderCallback(this));
        });
    }

    /**
     * 选择男生性别
     */
    private void selectManGender() {
        genderManText.setTextColor(getResources().getColor(R.color.colorPrimary));
        genderWomanText.setTextColor(getResources().getColor(R.color.black));
        genderManCheck.setVisibility(View.VISIBLE);
        genderWomanCheck.setVisibility(View.GONE);
    }

    /**
     * Compresses to JPEG at quality 50 and Base64-encodes the bytes. Base64.DEFAULT inserts line
     * breaks. A null bitmap or an IOException returns null.
     */
    public static String encodeBitmapBase64(Bitmap bitmap) {
        ByteArrayOutputStream os = null;
        try {
            if (bitmap != null) {
                os = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
                os.flush();
                os.close();

                // ByteArrayOutputStream ignores close, so toByteArray still returns the full data.
                return Base64.encodeToString(os.toByteArray(), Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Flushes and closes a second time; this also covers the exception path.
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Replaced on every showGenderPopup call.
     */
    PopupWindow popupWindow;

    /**
     * mode is passed through unchanged. pickerMode 1 builds a region picker; any other value
     * builds a date picker.
     */
    BaseDialogFragment createPickerDialog(int mode) {
        return pickerMode == 1 ? DivisionPickerDialog.create(mode, pickerCallback) : DatePickerDialog.create(mode, pickerCallback);
    }

    /**
     * 0 selects the birthday date picker, 1 the region picker.
     */
    private int pickerMode = 0;

    /**
     * Shared by both dialogs. Each cast is only valid while pickerMode still matches the dialog
     * that was shown.
     */
    DialogFragmentCallback pickerCallback = d -> {
        if (pickerMode == 1) {
            DivisionPickerDialog dialog = (DivisionPickerDialog) d;
            Division division = dialog.getSelectedDivision();
            // Walks up the parents, prepending each name: a selection "C" under "B" under "A"
            // gives "ABC", and the loop leaves division at the top level "A".
            StringBuilder nameSb = new StringBuilder(division.getText());
            while (division.getParent() != null) {
                division = division.getParent();
                nameSb.insert(0, division.getText());
            }
            // The label is updated before the server replies and is not reverted on failure.
            userCity.setText(nameSb.toString());
            OkHttpUtils
                    .post()
                    .url("https://www.gameportal.example/?ct=azlogin&ac=edit_user")
                    .addParams("uid", uid)// 用户 id
                    .addParams("province",division.getText())// 设置省参数
                    .addParams("city",nameSb.substring(division.getText().length()).trim())// 设置市参数
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            // The reply's "code" is cast to String; code "1" means success.
                            String code = (String) JsonUtil.parseJson(response).get("code");

                            if (code.equals("1")) {
                                ToastUtil2.showShort(getResources().getString(R.string.change_name_success));
                            } else {
                                ToastUtil2.showShort(getResources().getString(R.string.change_name_failure));
                            }
                        }

                    });
        } else {
            DatePickerDialog dialog = (DatePickerDialog) d;
            OkHttpUtils
                    .post()
                    .url("https://www.gameportal.example/?ct=azlogin&ac=edit_user")
                    .addParams("uid", uid)// 用户 id
                    .addParams("birthday", formatDate(dialog.getSelectedDate()))// 设置生日参数
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String code = (String) JsonUtil.parseJson(response).get("code");
                            // "0" shows failure; "1" reloads the profile, which updates the
                            // birthday label, then shows success; any other code does nothing.
                            if (code.equals("0")) {
                                ToastUtil2.showShort(R.string.change_name_failure);
                            } else if (code.equals("1")) {
                                loadUserData(uid);
                                ToastUtil2.showShort(R.string.change_name_success);
                            }

                        }
                    });

        }


    };

    /**
     * Passed as the mode to both picker create methods.
     */
    private static final int PICKER_AS_DIALOG = 0;


}
