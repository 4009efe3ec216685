// What the kotlin-android-extensions plugin generated for layout fragment_sort: the views the Kotlin code reads.
package kotlinx.android.synthetic.main.fragment_sort

import a1617wan.cynorix.combo.R
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * requireView() throws IllegalStateException while the fragment has no view. A missing id then
 * throws NullPointerException at !!.
 */
val Fragment.message: ImageView
    get() = requireView().findViewById<ImageView>(R.id.message)!!

/**
 * Here message and download are typed as ImageView, while fragment_home types the same ids as
 * View. Each package's properties match only its own layout.
 */
val Fragment.download: ImageView
    get() = requireView().findViewById<ImageView>(R.id.download)!!

val Fragment.titlebar: View
    get() = requireView().findViewById<View>(R.id.titlebar)!!

val Fragment.sort_recyclerview: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.sort_recyclerview)!!

val Fragment.root: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.root)!!

val Fragment.chosen: View
    get() = requireView().findViewById<View>(R.id.chosen)!!

val Fragment.right: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.right)!!

/**
 * Looked up anew on each read, like every property here.
 */
val Fragment.image1: ImageView
    get() = requireView().findViewById<ImageView>(R.id.image1)!!

val Fragment.image2: ImageView
    get() = requireView().findViewById<ImageView>(R.id.image2)!!
