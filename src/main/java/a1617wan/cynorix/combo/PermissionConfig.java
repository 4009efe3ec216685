/*
 * Holds one constant: the bridge package name as a plain string.
 */
package a1617wan.cynorix.combo;

public final class PermissionConfig {

public static final class Bridge {
    public static final String bridgePackage = "a1617wan.cynorix.combo.andpermission.bridge";
    }
}
