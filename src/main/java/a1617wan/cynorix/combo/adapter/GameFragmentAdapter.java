package a1617wan.cynorix.combo.adapter;

import a1617wan.cynorix.combo.fragment.frgmentModel.FragmentAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The fragment pager adapter under the name GameFragment and MyGameActivity use.
 */
public class GameFragmentAdapter extends FragmentAdapter {

    public GameFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
