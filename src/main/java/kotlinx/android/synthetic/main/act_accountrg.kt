// What the kotlin-android-extensions plugin generated for layout act_accountrg: the views the Kotlin code reads.
package kotlinx.android.synthetic.main.act_accountrg

import a1617wan.cynorix.combo.R
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

/**
 * Each property calls findViewById on every access and throws NullPointerException through !! when
 * the activity's content lacks the id. Read them only after the act_accountrg layout is set.
 */
val Activity.titlebar: View
    get() = findViewById<View>(R.id.titlebar)!!

val Activity.reg_pawd_icon: ImageView
    get() = findViewById<ImageView>(R.id.reg_pawd_icon)!!

val Activity.reg_pawd_icon1: ImageView
    get() = findViewById<ImageView>(R.id.reg_pawd_icon1)!!

/**
 * The EditText type comes from a cast at the call site, so another widget under this id throws
 * ClassCastException.
 */
val Activity.password2: EditText
    get() = findViewById<EditText>(R.id.password2)!!

val Activity.reg_code: EditText
    get() = findViewById<EditText>(R.id.reg_code)!!

val Activity.close: View
    get() = findViewById<View>(R.id.close)!!

val Activity.title_tv: TextView
    get() = findViewById<TextView>(R.id.title_tv)!!

val Activity.btn_success: View
    get() = findViewById<View>(R.id.btn_success)!!

val Activity.username: EditText
    get() = findViewById<EditText>(R.id.username)!!
