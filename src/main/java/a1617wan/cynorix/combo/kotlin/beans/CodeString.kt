/*
 * Same shape as Code, but its data is always a nullable String.
 */
package a1617wan.cynorix.combo.kotlin.beans

class CodeString
{
    var code:Int = 0
    var data:String? = null
    var message:String? = null
}
