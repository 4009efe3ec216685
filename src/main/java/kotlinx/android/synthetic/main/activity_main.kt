// What the kotlin-android-extensions plugin generated for layout activity_main: the views the Kotlin code reads.
package kotlinx.android.synthetic.main.activity_main

import a1617wan.cynorix.combo.R
import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView

val Activity.navigation: BottomNavigationView
    get() = findViewById<BottomNavigationView>(R.id.navigation)!!
