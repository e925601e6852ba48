/*
 * Stand-in for the maker's native library loader (SoLoader), which this build does not take from
 * a registry. Written from this project's callers (NativeLibrary and part 032): it hands the short
 * name to System.loadLibrary; on the host no app library is present, so callers get the
 * UnsatisfiedLinkError they already catch.
 */
package com.facebook.soloader;

/**
 * Loads the app's native libraries by short name ("foo" for libfoo.so). Callers such as
 * {@link NativeLibrary} catch the UnsatisfiedLinkError thrown when a library is absent.
 */
public class SoLoader {

  private SoLoader() {
  }

  public static void loadLibrary(String shortName) {
    System.loadLibrary(shortName);
  }
}
