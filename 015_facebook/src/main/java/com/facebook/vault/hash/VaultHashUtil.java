/*
 * Joins a key and a size with a slash, so "abc" and 42 give "abc/42".
 */
package com.facebook.vault.hash;

public class VaultHashUtil {
  public static String joinKeyAndSize(String key, long size) {
    return key + "/" + size;
  }
}
