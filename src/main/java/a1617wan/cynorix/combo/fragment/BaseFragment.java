/*
 * Empty AndroidX Fragment subclass with no added state or behavior.
 */
package a1617wan.cynorix.combo.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment

{
}
