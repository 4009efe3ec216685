/*
 * Shows a swipeable set of full-screen pictures. onCreate reads the "list" string array and
 * "position" int extras. initPager then attaches an adapter that makes one PictrueFragment per
 * string and jumps to the start position. The static instance field points at the activity from
 * the latest onCreate.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.fragment.PictrueFragment;
import app.cynorix.combo.util.HackyViewPager;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ShowBigPictrue extends FragmentActivity {


    public static ShowBigPictrue instance;
    ArrayList<String> pictures = new ArrayList<>();
    private HackyViewPager pager;
    private int startPosition = 0;

    private void initPager() {
        pager = findViewById(R.id.viewPager_show_bigPic);

        PictureAdapter pictureAdapter = new ShowBigPictrue.PictureAdapter(
                getSupportFragmentManager());
        pager.setAdapter(pictureAdapter);

        // Applied after setAdapter so the pager has pages to move to; the position is 0 when the
        // extra is absent.
        pager.setCurrentItem(startPosition);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because a window feature must be requested before
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.show_big_pictrue_a);
        instance = this;
        Intent intent = getIntent();
        pictures = getIntent().getStringArrayListExtra("list");
        startPosition = intent.getIntExtra("position", 0);
        initPager();

    }


    private class PictureAdapter extends FragmentStatePagerAdapter {

        public PictureAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {

            // Reads the list set in onCreate, so the page count equals the size of the passed
            // list.
            return pictures.size();

        }

        @Override
        public Fragment getItem(int id) {

            return new PictrueFragment(pictures.get(id));

        }

    }


}
