package a1617wan.cynorix.combo;

public final class BuildConfig {
  public static final boolean isDebug = false;
  public static final String applicationId = "a1617wan.cynorix.combo";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 95;
  public static final String versionName = "2.0-build20191104";
}
