/*
 * Declares fetching hot search text and searching games by a key, each through a callback.
 */
package a1617wan.cynorix.combo.kotlin.interfaces

import a1617wan.cynorix.combo.kotlin.callback.GameListCallback
import a1617wan.cynorix.combo.kotlin.callback.TextListCallback

interface SearchCallbacks {

    fun hot(callback: TextListCallback)

    fun search(key: String, callback: GameListCallback)
}
