package a1617wan.cynorix.combo.fragment.frgmentModel;

import androidx.fragment.app.Fragment;

/**
 * A pager page that loads when it is shown. It relies on the pager adapter calling
 * setUserVisibleHint (FragmentPagerAdapter's legacy mode, as FragmentAdapter uses).
 */
public abstract class LazyFragment extends Fragment {

    /**
     * Whether the pager shows this page now.
     */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * Called each time the page becomes visible.
     */
    protected abstract void lazyLoad();
}
