// What the kotlin-android-extensions plugin generated for layout act_search: the views the Kotlin code reads.
package kotlinx.android.synthetic.main.act_search

import a1617wan.cynorix.combo.R
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

/**
 * Looked up on every read with no caching. The !! throws NullPointerException when act_search is
 * not the current content.
 */
val Activity.hot: RecyclerView
    get() = findViewById<RecyclerView>(R.id.hot)!!

val Activity.hot_title: View
    get() = findViewById<View>(R.id.hot_title)!!

val Activity.search_root: View
    get() = findViewById<View>(R.id.search_root)!!

val Activity.search_close: View
    get() = findViewById<View>(R.id.search_close)!!

/**
 * The EditText type is cast at the call site, so a different widget under this id throws
 * ClassCastException.
 */
val Activity.edittext: EditText
    get() = findViewById<EditText>(R.id.edittext)!!

val Activity.history: RecyclerView
    get() = findViewById<RecyclerView>(R.id.history)!!

val Activity.history_title: View
    get() = findViewById<View>(R.id.history_title)!!

val Activity.tips: View
    get() = findViewById<View>(R.id.tips)!!

val Activity.delete: View
    get() = findViewById<View>(R.id.delete)!!
