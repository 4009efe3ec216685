/*
 * Keyword strings shared through public static fields; none is final, so an assignment anywhere
 * changes what every later reader gets.
 */
package a1617wan.cynorix.combo.bean;

public class Flag {
    public static String Flag_ZX = "getSort";
    public static String Flag_QD = "wait";
    public static String Flag_regist = "regist";
    public static String Flag_modifyPhone = "modifyPhone";
    public static String Flag_bindPhone = "bindPhone";
    public static String Flag_ME = "me";
    public static String Flag_loging = "login";
    public static String Flag_logout = "logout";
}
