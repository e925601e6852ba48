package com.facebook.abtest.qe.utils;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;

/**
 * Hashes a user id, so stored experiments are keyed by user without holding the id itself.
 */
public class UIDHashingUtil {

  private UIDHashingUtil() {
  }

  /**
   * The lowercase hex SHA-256 of the id.
   */
  public static String hash(String userId) {
    return Hashing.sha256().hashString(userId, Charsets.UTF_8).toString();
  }
}
