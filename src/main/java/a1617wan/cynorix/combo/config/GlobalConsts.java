package a1617wan.cynorix.combo.config;

/**
 * Preference keys of the login state, the same keys the Java screens use through ApiUrls, so
 * both halves of the app read one login.
 */
public class GlobalConsts {
    public static final String User_id = ApiUrls.USER_ID_KEY;
    public static final String SUB = ApiUrls.SUB_KEY;
}
