package a1617wan.cynorix.combo.kotlin.util

import a1617wan.cynorix.combo.config.GlobalConsts
import com.gushenge.atools.e.b
import com.gushenge.atools.e.c_2

/**
 * Reads uid and sub through the c_2 delegate, defaulting to "" and "0".
 */
class UserSession {

	val uid by c_2(GlobalConsts.User_id, "")
	val sub by c_2(GlobalConsts.SUB, "0")

	/**
	 * An empty uid means not logged in.
	 */
	fun isLoggedIn(): Boolean {
		b.b("taggg", uid)
		return uid != ""
	}

	/**
	 * True when sub is "0" or uid is anything other than "0".
	 */
	fun isSubAllowed(): Boolean {
		return sub == "0" || uid != "0"
	}

	fun isSubDefault(): Boolean {
		return sub == "0"
	}


}
