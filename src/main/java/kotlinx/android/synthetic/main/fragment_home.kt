// What the kotlin-android-extensions plugin generated for layout fragment_home: the views the Kotlin code reads.
package kotlinx.android.synthetic.main.fragment_home

import a1617wan.cynorix.combo.R
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * requireView() throws IllegalStateException when the fragment has no view yet, or no longer has
 * one, before findViewById runs. A missing id then fails at !!.
 */
val Fragment.download: View
    get() = requireView().findViewById<View>(R.id.download)!!

val Fragment.search: View
    get() = requireView().findViewById<View>(R.id.search)!!

val Fragment.message: View
    get() = requireView().findViewById<View>(R.id.message)!!

/**
 * Each access repeats the search from the fragment's root view.
 */
val Fragment.viewpager: ViewPager
    get() = requireView().findViewById<ViewPager>(R.id.viewpager)!!

val Fragment.tablayout: TabLayout
    get() = requireView().findViewById<TabLayout>(R.id.tablayout)!!
