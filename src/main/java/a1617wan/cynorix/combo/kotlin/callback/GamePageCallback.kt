/*
 * Receives a list of Game items plus the Int values page and pages through onGamePage, or an error
 * message through error.
 */
package a1617wan.cynorix.combo.kotlin.callback

import a1617wan.cynorix.combo.kotlin.beans.Game

interface GamePageCallback {
    fun onGamePage(games: List<Game>, page: Int, pages: Int)
    fun error(message: String)
}
