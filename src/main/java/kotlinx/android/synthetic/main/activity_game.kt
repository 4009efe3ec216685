// What the kotlin-android-extensions plugin generated for layout activity_game: the views the Kotlin code reads.
package kotlinx.android.synthetic.main.activity_game

import a1617wan.cynorix.combo.R
import android.app.Activity
import android.view.View

val Activity.close: View
    get() = findViewById<View>(R.id.close)!!
