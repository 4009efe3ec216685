/*
 * Receives a list of Game items through onGameList, or an error message through error.
 */
package a1617wan.cynorix.combo.kotlin.callback

import a1617wan.cynorix.combo.kotlin.beans.Game

interface GameListCallback {
    fun onGameList(games: List<Game>)
    fun error(message: String)
}
