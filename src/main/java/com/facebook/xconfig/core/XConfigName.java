/*
 * Wraps a config name string so that names compare, hash and print by that string alone.
 */
package com.facebook.xconfig.core;

/**
 * The name of a server-side config, e.g. "android_voip".
 */
public final class XConfigName {
  private final String name;

  public XConfigName(String name) {
    this.name = name;
  }

  @Override
  public boolean equals(Object other) {
    // Any object that is not an XConfigName, null included, is unequal.
    return other instanceof XConfigName && name.equals(((XConfigName) other).name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return name;
  }
}
