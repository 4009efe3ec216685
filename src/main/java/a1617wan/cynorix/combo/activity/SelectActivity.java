/*
 * Runs the personal settings screen. It reads and writes preferences in the "a1617wan" file for a
 * network switch, a delete switch and a download count, shows and clears the size of the app's
 * external files directory, and opens the about page or an update check. onCreate binds views,
 * hides the loading indicator and calls initView, which loads stored values into the views before
 * attaching the change listeners. The single editor created in initView is shared by both switch
 * listeners and the download count dialog, and each of them applies its own change.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.activities.AboutActivity;
import a1617wan.cynorix.combo.kotlin.util.FileUtils;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import a1617wan.cynorix.combo.kotlin.util.UpdateChecker;
import a1617wan.cynorix.combo.kotlin.util.UserSession;
import app.cynorix.combo.util.LoadingUtil;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SelectActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.select_about)
    RelativeLayout about;
    @BindView(R.id.select_update_tv)
    TextView updateTv;
    @BindView(R.id.select_cache)
    RelativeLayout cache;

    @BindView(R.id.select_cache_tv)
    TextView cacheTv;
    @BindView(R.id.select_update)
    RelativeLayout update;

    @BindView(R.id.select_download_count_root)
    RelativeLayout downloadCountRoot;

    @BindView(R.id.select_download_count)
    TextView downloadCount;

    @BindView(R.id.select_net)
    Switch netSwitch;
    @BindView(R.id.select_delete)
    Switch deleteSwitch;

    private Handler handler = new Handler();
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private void initView() {
        prefs = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", MODE_PRIVATE);
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));

        editor = prefs.edit();
        // Defaults apply when nothing is stored: network off and delete flag 0, so both switches
        // start unchecked.
        boolean net = prefs.getBoolean("network", false);
        int deleteFlag = prefs.getInt("select_delete", 0);
        titleTv.setText("个人设置");
        titleClose.setOnClickListener((View v) -> {
            finish();
        });
        cache.setOnClickListener((View v) -> {
            // Clears the external files directory through FileUtils, then measures the size again
            // from disk rather than assuming zero, so anything left behind still shows.
            FileUtils.INSTANCE.deleteRecursively(getExternalFilesDir("").getPath());
            cacheTv.setText(FileUtils.INSTANCE.formatFileSize(getExternalFilesDir("").getPath()));
        });
        about.setOnClickListener((View v) -> {
            startActivity(new Intent(SelectActivity.this, AboutActivity.class));
        });
        update.setOnClickListener((View v) -> {
            LoadingUtil.showLoading(this, true);
            checkUpdate();
        });
        // Runs the same check as the update row once when the screen opens, without showing the
        // loading indicator first.
        checkUpdate();
        refreshCacheSize();

        // The states are set before the listeners are attached, so loading them does not write
        // back to preferences.
        netSwitch.setChecked(net);
        // Any stored value other than 0 counts as checked, while the listener below only ever
        // writes 0 or 1.
        if (deleteFlag == 0) {
            deleteSwitch.setChecked(false);
        } else {
            deleteSwitch.setChecked(true);
        }

        netSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            // The put below targets the same key in the same edit, so the stored value ends up as
            // the new switch state.
            editor.remove("network");
            if (isChecked) {

                editor.putBoolean("network", true);
            } else {
                editor.putBoolean("network", false);
            }
            editor.apply();
        });
        deleteSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            editor.remove("select_net");
            if (isChecked) {

                editor.putInt("select_delete", 1);
            } else {
                editor.putInt("select_delete", 0);
            }
            editor.apply();
        });

        // Shows 1 until a count has been saved from the dialog.
        downloadCount.setText(prefs.getInt("download_count",1) + "个");
        downloadCountRoot.setOnClickListener(v -> showDownloadCountDialog());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select);
        ButterKnife.bind(this);
        LoadingUtil.showLoading(this, false);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    //下载数量
    private void showDownloadCountDialog() {
        EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请输入要下载的数量(1-5之间)");
        builder.setView(editText);
        builder.setPositiveButton("确定", (dialog, which) -> {
            // Checks run in this order: empty after trim, unparseable, below 1, above 5. For
            // example, "0" stops at below 1, "7" stops at above 5, and "005" is accepted as 5.
            if (editText.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "数量不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // The field takes digits only, so a number too long for an int is too large.
            int count;
            try {
                count = Integer.parseInt(editText.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Uses the same message as the over-5 case below.
                Toast.makeText(this, "数量不能大于5", Toast.LENGTH_SHORT).show();
                return;
            }
            if (count < 1) {
                Toast.makeText(this, "数量必须为正整数", Toast.LENGTH_SHORT).show();
                return;
            }
            if (count > 5) {
                Toast.makeText(this, "数量不能大于5", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a count from 1 to 5 reaches here; the label updates at once, while apply writes
            // the stored value asynchronously.
            downloadCount.setText(count + "个");
            editor.putInt("download_count", count);
            editor.apply();
            Toast.makeText(this, "重启APP后生效", Toast.LENGTH_LONG).show();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    private void checkUpdate() {
        LoadingUtil.showLoading(this, false);
        UserSession account = new UserSession();
        // The update check runs only when UserSession reports isSubDefault; otherwise this method
        // only hides the loading indicator.
        if (account.isSubDefault()) {
            new UpdateChecker().checkUpdateWithToast(this);
        }
    }

    private void refreshCacheSize() {
        // Formats the size of the external files directory through FileUtils for the cache row.
        cacheTv.setText(FileUtils.INSTANCE.formatFileSize(getExternalFilesDir("").getPath()));
    }
}
