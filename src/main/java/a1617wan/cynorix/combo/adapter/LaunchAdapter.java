package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.fragment.frgmentModel.FragmentAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * The fragment pager adapter under the name the guide screen uses, over its guide pages.
 */
public class LaunchAdapter extends FragmentAdapter {

    public LaunchAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
