/*
 * Tab pairing a drawable image with its text, compared by value.
 */
package a1617wan.cynorix.combo.kotlin.beans

import android.graphics.drawable.Drawable

data class Tab(var image: Drawable, var text: String) {

}
