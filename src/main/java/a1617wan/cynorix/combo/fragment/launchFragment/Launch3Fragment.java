/*
 * Supplies only its view: the frag_launch3 layout, inflated with attachToRoot false because the
 * fragment manager adds the returned view to the container itself.
 */
package a1617wan.cynorix.combo.fragment.launchFragment;

import a1617wan.cynorix.combo.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Guide page 3 of the first-run guide.
 */
public class Launch3Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_launch3, container, false);
    }
}
