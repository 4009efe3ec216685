/*
 * News headline entry with an optional id and title.
 */
package a1617wan.cynorix.combo.kotlin.beans

class News {

    var id: String? = null
    var title: String? = null
}
