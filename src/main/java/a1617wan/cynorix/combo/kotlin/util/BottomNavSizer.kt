/*
 * Resizes every item icon of a Material BottomNavigationView to the given width and height by
 * writing each icon view's layout params directly.
 */
package a1617wan.cynorix.combo.kotlin.util

import a1617wan.cynorix.combo.R
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavSizer {

    fun setIconSize(view: BottomNavigationView, width: Int, height: Int) {
        // This cast sits outside the try, so a first child that is not a menu view throws to the
        // caller; inside the loop, any failure is only printed and skips the remaining items.
        val menuView = view.getChildAt(0) as BottomNavigationMenuView
        try {
            for (i in 0 until menuView.childCount) {
                val item = menuView.getChildAt(i) as BottomNavigationItemView
                val iconView =
                    item.findViewById<View>(R.id.icon)
                iconView.layoutParams.width = width
                iconView.layoutParams.height = height
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
