/*
 * Base fragment that hands each instance to ReloadManager.setListener in onCreate and gives
 * AndroidAutoSize a 360 dp width basis through CustomAdapt. The other lifecycle overrides only
 * call super, and reload does nothing unless a subclass overrides it, as SortFragment does.
 */
package a1617wan.cynorix.combo.kotlin.fragments

import a1617wan.cynorix.combo.kotlin.callback.Reloadable
import a1617wan.cynorix.combo.kotlin.manager.ReloadManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import me.jessyan.autosize.internal.CustomAdapt

open class BaseFragment: Fragment(), Reloadable, CustomAdapt {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so subclasses that do not override onCreate, such as
        // SortFragment, are still passed to ReloadManager.
        ReloadManager.setListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun reload() {
    }

    /**
     * With isBaseOnWidth returning true, layouts are scaled as if the screen were 360 dp wide.
     */
    override fun getSizeInDp(): Float {
        return 360f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }
}
