/*
 * Holds server endpoint addresses and a few fixed keys and values as string constants, built at
 * class load by joining a host base to query parameters of the form ?ct=...&ac=.... Many addresses
 * end in an open parameter such as keyword=, uid= or id=, so callers append the value themselves,
 * and nothing here URL-encodes it. The private base strings feed the public ones, and
 * buildCategoryGamesUrl assembles a paged category address from the same game base. Only the
 * fields are static; that method is an instance method, so calling it needs an instance.
 */
package a1617wan.cynorix.combo.config;

import android.annotation.SuppressLint;

/**
 * @Description: Api接口的列表地址
 */
public class ApiUrls {

    public static final String BASE_URL = "https://www.gamebox.example";
    /**
     * The private bases already carry ?ct=, so names derived from them add further parameters with
     * &, while names built from BASE_URL supply their own /?ct= part; for example,
     * TRADE_SELLING_URL resolves to BASE_URL followed by /?ct=aztrade&ac=order&type=selling.
     */
    private static final String BASE_GAME_URL = "https://www.gamebox.example/?ct=azshouyou";
    private static final String BASE_TRADE_URL = "https://www.gamebox.example/?ct=aztrade";
    private static final String BASE_LB_URL = "https://www.gamebox.example/?ct=azlb";
    private static final String BASE_USER_URL = "https://www.gamebox.example/?ct=azlogin";
    private static final String BASE_NEWS_URL = BASE_URL + "/?ct=aznews";
    //搜索游戏的列表
    public static final String SEARCH_LIST_URL = BASE_URL + "/?ct=azsearch&ac=slist&keyword=";
    public static final String SDK_PAY_URL = BASE_URL + "/?ct=h5apppay&ac=sdk_pay";
    //搜索游戏的信息
    public static final String SEARCH_INFO_URL = BASE_URL + "/?ct=azsearch&ac=sinfo&keyword=";
    //重置验证码
    public static final String RESET_CODE_URL = BASE_URL + "/?ct=azlogin&ac=re_code";
    //重置密码
    public static final String RESET_PASSWD_URL = BASE_URL + "/?ct=azlogin&ac=re_passwd";
    //签到
    public static final String SIGN_IN_URL = BASE_URL + "/?ct=azlogin&ac=signed&do=1&uid=";
    //搜索礼包的列表
    public static final String LB_SEARCH_URL = BASE_URL + "/?ct=azlb&ac=search&name=";
    //给手机发送验证码的接口
    public static final String BIND_PHONE_URL = BASE_URL + "/?ct=azlogin&ac=bind_phone&phone=";
    //给手机接收验证码的接口
    public static final String BIND_CODE_URL = BASE_URL + "/?ct=azlogin&ac=bind_code&phone=";
    //给手机发送验证码的接口
    public static final String REGISTER_CODE_URL = BASE_URL + "/?ct=azregister&ac=code&phone=";
    //用手机进行注册的接口
    public static final String REGISTER_PHONE_URL = BASE_URL + "/?ct=azregister&phone=";
    //使用用户名进行注册
    public static final String REGISTER_USERNAME_URL = BASE_URL + "/?ct=azregister&ac=usernamereg";
    public static final String WX_LOGIN_URL = BASE_URL + "/?ct=azwxlogin";
    public static final String EDIT_USER_URL = BASE_URL + "/?ct=azlogin&ac=edit_user";
    public static final String EDIT_PASSWD_URL = BASE_URL + "/?ct=azlogin&ac=passwd_edit";
    public static final String ADDRESS_URL = BASE_URL + "/?ct=azmall&ac=address";
    public static final String ADDRESS_EDIT_URL = BASE_URL + "/?ct=azmall&ac=address_edit";
    public static final String ADDRESS_DEL_URL = BASE_URL + "/?ct=azmall&ac=address_del";
    public static final String ADDRESS_ADD_URL = BASE_URL + "/?ct=azmall&ac=address_add";
    public static final String SIGN_LOG_URL = BASE_URL + "/?ct=azlogin&ac=signed_log";
    public static final String SERVICE_URL = BASE_URL + "/?ct=azindex&ac=kefu";
    public static final String GAME_LB_URL = BASE_URL + "/?ct=azlb&ac=game_lb";
    public static final String GAME_SERVERS_URL = BASE_URL + "/?ct=azservers&ac=game_servers";
    public static final String GET_LB_URL = BASE_URL + "/?ct=azlb&ac=get_lb";
    //商城
    public static final String MALL_URL = BASE_URL + "/?ct=azmall";
    public static final String GOODS_LIST_URL = BASE_URL + "/?ct=azmall&ac=goods_list";
    public static final String GOODS_INFO_URL = BASE_URL + "/?ct=azmall&ac=goods_info";
    public static final String GOODS_INTRO_URL = BASE_URL + "/?ct=azmall&ac=goods_jieshao&id=";
    public static final String REGISTER_URL = BASE_URL + "/?ct=azregister&ac=regaz&user_name=";
    public static final String GOODS_PAY_URL = BASE_URL + "/?ct=azmall&ac=goods_pay";
    public static final String FAVORITES_URL = BASE_URL + "/?ct=azshouyou&ac=shoucang";
    public static final String FAVORITE_ADD_URL = BASE_URL + "/?ct=azshouyou&ac=shoucang_add";
    public static final String FAVORITE_DEL_URL = BASE_URL + "/?ct=azshouyou&ac=shoucang_del";
    public static final String CONTACT_URL = BASE_URL + "/?ct=azindex&ac=contact";

    /**
     * Ends with uid=, so the user id must be appended directly; ORDER_URL plus 42 gives a query
     * ending in &uid=42.
     */
    public static final String ORDER_URL = BASE_URL + "/?ct=azpay&ac=order&uid=";
    public static final String SERVER_IP = "203.0.113.47";
    public static final String COIN_ORDER_URL = BASE_URL + "/?ct=azpay&ac=coin_order&uid=";
    public static final int PLATFORM_ID = 21;
    public static final String ORDERS_URL = BASE_URL + "/?ct=azmall&ac=orders";
    public static final String POINTS_URL = BASE_URL + "/?ct=azlogin&ac=mypoints";
    public static final String SOURCE_NAME = "sywebh5";
    public static final String DEFAULT_PASSWD = "123456";
    public static final String MY_LB_URL = BASE_URL + "/?ct=azlb&ac=mylb";

    public static final String TRADE_URL = BASE_TRADE_URL;
    public static final String TRADE_INFO_URL = BASE_TRADE_URL + "&ac=info";
    public static final String TRADE_ORDER_URL = BASE_TRADE_URL + "&ac=order";
    public static final String TRADE_SELLING_URL = BASE_TRADE_URL + "&ac=order&type=selling";
    public static final String TRADE_SOLDOUT_URL = BASE_TRADE_URL + "&ac=order&type=soldout";
    public static final String TRADE_ORDER_GAME_URL = BASE_TRADE_URL + "&ac=ordergame";
    public static final String TRADE_SMALL_SEARCH_URL = BASE_TRADE_URL + "&ac=small_search";

    public static final String TRADE_ADD_ORDER_URL = BASE_TRADE_URL + "&ac=add_order";

    public static final String TRADE_PAY_URL = BASE_TRADE_URL + "&ac=payorder";
    public static final String TRADE_ORDER_DEL_URL = BASE_TRADE_URL + "&ac=order_del";

    public static final String MY_ORDER_URL = BASE_TRADE_URL + "&ac=myorder";
    public static final String EDIT_ORDER_URL = BASE_TRADE_URL + "&ac=edit_order";

    public static final String NEW_CATEGORY_URL = BASE_GAME_URL + "&ac=aznewfenlei";
    public static final String NEW_CATEGORY_GAME_URL = BASE_GAME_URL + "&ac=aznewfenleigame";
    public static final String NEWS_INFO_URL = BASE_NEWS_URL + "&ac=info&az=1&id=";


    /**
     * The annotation silences Android lint's SdCardPath check, which flags hard-coded /data/data/
     * paths; the path lies under the app's own package directory and ends in a slash, so a file
     * name can be appended directly.
     */
    @SuppressLint("SdCardPath")
    public static final String GAMES_DIR = "/data/data/a1617wan.cynorix.combo/games/";
    /**
     * These keys and the addresses below are static but not final, so any code can reassign them
     * at runtime, and later reads see the new value, unlike the final constants above.
     */
    public static String USER_NAME_KEY = "user_name";
    public static String PET_NAME_KEY = "pet_name";
    public static String USER_ID_KEY = "user_id";
    public static String PHONE_NUM_KEY = "phoneNum";
    public static String SUB_KEY = "sub";

    public static String GET_MY_LB_URL = BASE_LB_URL + "&ac=get_lb&uid=";
    public static String BIG_GAME_URL = BASE_GAME_URL + "&ac=azbiggame&big=1";
    public static String NEW_GAMES_URL = BASE_URL + "/?ct=aznew";
    public static String USERS_URL = BASE_USER_URL + "&ac=users&uid=";
    public static String LB_URL = BASE_LB_URL;
    /**
     * Built from LB_URL once during class initialization, so reassigning LB_URL afterwards does
     * not change LB_INFO_URL; the same holds for LOGIN_URL, which copied BASE_USER_URL.
     */
    public static String LB_INFO_URL = LB_URL + "&ac=info&id=";
    public static String SORT_GAME_URL = BASE_GAME_URL + "&ac=sort_game&p=";
    public static String LOGIN_URL = BASE_USER_URL;
    public static String GAME_INFO_URL = BASE_GAME_URL + "&ac=azsyinfo&gid=";
    public static String GAME_INFOS_URL = BASE_GAME_URL + "&ac=azsyinfos&gid=";
    public static String CATEGORY_URL = BASE_GAME_URL + "&ac=azfenlei";
    /**
     * CATEGORY_GAME_URL ends in sid= with no paging, whereas buildCategoryGamesUrl below adds the
     * page and a fixed page size after the same prefix.
     */
    public static String CATEGORY_GAME_URL = BASE_GAME_URL + "&ac=azfenleigame&sid=";
    public static String TOPIC_NEWS_URL = BASE_URL + "/?ct=aztopic&ac=news";
    public static String TOPIC_INFO_URL = BASE_URL + "/?ct=aztopic&ac=info&id=";


    //分类游戏列表的分页地址，每页10条
    public String buildCategoryGamesUrl(String categoryId, int page) {
        // StringBuffer is synchronized, but this buffer is local to the call, so nothing is shared
        // between threads.
        StringBuffer sb = new StringBuffer(BASE_GAME_URL + "&ac=azfenleigame&sid=");
        // For categoryId 7 and page 2 this produces BASE_GAME_URL followed by
        // &ac=azfenleigame&sid=7&p=2&num=10. The page is written as a plain decimal with no range
        // check, so 0 or negative values pass through. A null categoryId becomes the text null
        // through Java string concatenation, and no URL-encoding is applied.
        sb.append(categoryId + "&p=" + page + "&num=10");
        return sb.toString();
    }
}
