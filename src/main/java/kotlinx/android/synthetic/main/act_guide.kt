// What the kotlin-android-extensions plugin generated for layout act_guide: the views the Kotlin code reads.
package kotlinx.android.synthetic.main.act_guide

import a1617wan.cynorix.combo.R
import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager

val Activity.main_viewpager: ViewPager
    get() = findViewById<ViewPager>(R.id.main_viewpager)!!

val Activity.now_in: View
    get() = findViewById<View>(R.id.now_in)!!
