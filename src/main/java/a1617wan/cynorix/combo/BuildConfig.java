package a1617wan.cynorix.combo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "a1617wan.cynorix.combo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 95;
  public static final String VERSION_NAME = "2.0-build20191104";
}
