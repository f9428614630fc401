/*
 * Holds the release build metadata for the q7723 package; its version code and name match the
 * parent package's BuildInfo.
 */
package com.cyneren.puzzle.law.q7723;

public final class BuildInfo {
  public static final String PACKAGE_NAME = "com.cyneren.puzzle.law.q7723";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2104;
  public static final String VERSION_NAME = "2.1.04";
  public static final boolean DEBUG = false;
}
