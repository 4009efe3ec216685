/*
 * Generic response wrapper pairing an integer code and message with typed, nullable data.
 */
package a1617wan.cynorix.combo.kotlin.beans

class Code<T> {
    var code:Int = 0
    var data:T? = null
    var message:String? = null
}
