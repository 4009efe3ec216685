/*
 * Shows one image in a fragment. The URL given to the constructor is saved in the argument bundle
 * and read back in onCreateView. Glide then loads it into the layout's ImageView and shows a
 * fallback mipmap if the load fails.
 */
package a1617wan.cynorix.combo.fragment;

import a1617wan.cynorix.combo.R;
import app.cynorix.combo.util.ImageLoader;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

@SuppressLint("ValidFragment")
public class PictrueFragment extends Fragment{
    static PictrueFragment instance;

    public PictrueFragment(PictrueFragment instance) {
        PictrueFragment.instance = instance;
    }

    String url;
    // 图片异步加载器
    ImageLoader asyncBitmapLoader;
    private int resId;

    public PictrueFragment() {
    }

    @SuppressLint("ValidFragment")
    public PictrueFragment(String url) {
        this.url = url;
        // The URL goes into the arguments because the system recreates a fragment through the
        // no-argument constructor and restores only its arguments, which leaves the url field
        // unset.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        asyncBitmapLoader = new ImageLoader();
        // Arguments take precedence over the field. Without arguments, url keeps whatever a
        // constructor assigned, which is nothing after the no-argument constructor.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        // Inflating with a null parent means the row's own layout parameters are not resolved
        // against container.
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.scale_pic_item, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ImageView imageView = view.findViewById(R.id.scale_pic_item);

        // Glide ties the request to the activity's lifecycle. If the load fails, jzsb_s is set on
        // the ImageView in place of the picture.
        Glide
                .with(getActivity())
                .load(url)
                .apply(new RequestOptions().error(R.mipmap.jzsb_s))
                .into(imageView);
    }

    public static void close() {

    }

}
