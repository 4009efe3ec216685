/*
 * Immutable holder for a site's settings and contact details. Every value, including flags such as
 * is_phone or qq_login, is kept as non-null text that callers must compare or parse themselves.
 */
package a1617wan.cynorix.combo.kotlin.beans

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property. No property
 * is nullable, so all of them must be supplied when building one.
 */
data class AboutInfo(

    val add: String,
    val beian: String,
    val coin_pay: String,
    val company: String,
    val description: String,
    val domainkey: String,
    val email: String,
    val h5game_status: String,
    val id: String,
    val ip: String,
    val is_cache: String,
    val is_phone: String,
    val is_shiming: String,
    val keywords: String,
    val logo_b: String,
    val logo_s: String,
    val membernum: String,
    val phone: String,
    val phone_show: String,
    val pingtaibi_on: String,
    val qq: String,
    val qq_login: String,
    val qq_show: String,
    val qun: String,
    val shouyou_status: String,
    val sina_login: String,
    val title: String,
    val webgame_status: String,
    val weixin: String,
    val wenwangwen: String,
    val wx_login: String,
    val zengzhi: String
)
