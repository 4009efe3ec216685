/*
 * Single name string that is saved as a LitePal database record.
 */
package a1617wan.cynorix.combo.kotlin.beans

import org.litepal.crud.LitePalSupport

data class Text(var name: String) : LitePalSupport() {

}
