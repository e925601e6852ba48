/*
 * Stand-in for the maker's JNI support library (fbjni): written from this project's caller
 * (GraphQLParser), it loads the support library through SoLoader before a native parser is used.
 */
package com.facebook.jni;

import com.facebook.soloader.SoLoader;

/**
 * Loads the shared JNI support library that other native libraries link against. Call it before
 * loading any library that uses it.
 */
public class Prerequisites {

  private Prerequisites() {
  }

  public static void ensure() {
    SoLoader.loadLibrary("fbjni");
  }
}
