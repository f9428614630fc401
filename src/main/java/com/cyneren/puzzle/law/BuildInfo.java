/*
 * Holds fixed metadata for the release build as compile-time constants: package name, build type,
 * version code and name, and a debug flag set to false.
 */
package com.cyneren.puzzle.law;

/**
 * Release build constants for com.cyneren.puzzle.law; FLAVOR is empty.
 */
public final class BuildInfo {
  public static final String PACKAGE_NAME = "com.cyneren.puzzle.law";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2104;
  public static final String VERSION_NAME = "2.1.04";
  public static final boolean DEBUG = false;
}
