/*
 * Home page payload bundling banners, news, featured games and bottom list sections.
 */
package a1617wan.cynorix.combo.kotlin.beans

class Home {

    var code: String = "1"
    var message: String = "查询失败"
    var banner: List<Banner>? = null
    var news: List<News>? = null
    var jingpin: List<Game>? = null
    var data: List<HomeBottomListItem>? = null
}
