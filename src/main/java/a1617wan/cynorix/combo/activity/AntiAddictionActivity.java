/*
 * Shows one of two notice screens, chosen by the "type" extra of the launching intent: "1" selects
 * the first title and image, and "2" the second. onCreate sets the layout and binds the views with
 * ButterKnife before calling setupHeader, which needs the bound fields. The header grows by the
 * status bar height because the status bar is made transparent and the content draws beneath it.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import app.cynorix.combo.util.DensityUtil;
import app.cynorix.combo.util.LoadingUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gushenge.atools.ui.AutoHeightImage;

public class AntiAddictionActivity extends AppCompatActivity {

    @BindView(R.id.anti_title) RelativeLayout title;
    @BindView(R.id.titlebar_close) LinearLayout close;
    @BindView(R.id.titlebar_Title) TextView titleTv;
    @BindView(R.id.anti_image) AutoHeightImage image;

    private void setupHeader() {
        LoadingUtil.setStatusBarTransparent(this);
        ViewGroup.LayoutParams layout = title.getLayoutParams();
        // The header height is the status bar height plus 135 scaled by DensityUtil for this
        // screen, so the title row sits below the transparent status bar.
        layout.height = LoadingUtil.getStatusBarHeight(this) + DensityUtil.scaleForDensity(this, 135);
        title.setLayoutParams(layout);
        close.setOnClickListener(view -> finish());
        Intent intent = getIntent();
        // For any type other than "1" or "2", neither the title text nor the image is set.
        if (intent.getStringExtra("type").equals("1")) {
            titleTv.setText("防沉迷系统说明");
            image.setImageResource(R.drawable.anti_add);
        } else if (intent.getStringExtra("type").equals("2")) {
            titleTv.setText("防诈骗声明");
            image.setImageResource(R.drawable.anti_fraud);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anti_addiction);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it reads title, close, titleTv and image.
        setupHeader();
    }
}
