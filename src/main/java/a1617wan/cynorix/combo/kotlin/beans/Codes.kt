/*
 * Generic paged response holding a status code, a message, an item list and page numbers.
 */
package a1617wan.cynorix.combo.kotlin.beans

class Codes<T> {

    var code: Int = 0
    var data: List<T>? = null
    var message: String = ""
    /**
     * 当前页
     */
    var p = 1
    /**
     * 最大页数
     */
    var max_p = 1


}
