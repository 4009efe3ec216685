/*
 * Guest login reply whose nested Data carries the user name and password.
 */
package a1617wan.cynorix.combo.kotlin.beans

class GuestLogin {

    var code: String = "0"
    var data: Data? = null
    var message: String = "查询失败"

    inner class Data {

        var user_name: String = ""

        var passwd: String = ""


    }
}
