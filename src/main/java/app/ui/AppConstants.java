/*
 * Build constants: application id, release build type, debug off, empty flavor, version code and
 * version name.
 */
package app.ui;

public final class AppConstants {
  public static final String APPLICATION_ID = "com.baifengu.app";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.5";

  public AppConstants(){
  }
}
