package a1617wan.cynorix.combo.kotlin.util

import a1617wan.cynorix.combo.config.GlobalConsts
import com.gushenge.atools.util.ALog
import com.gushenge.atools.util.APreference

/**
 * Reads uid and sub through the APreference delegate, defaulting to "" and "0".
 */
class UserSession {

	val uid by APreference(GlobalConsts.User_id, "")
	val sub by APreference(GlobalConsts.SUB, "0")

	/**
	 * An empty uid means not logged in.
	 */
	fun isLoggedIn(): Boolean {
		ALog.d("taggg", uid)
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
