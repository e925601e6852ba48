package com.facebook.prefs.shared;

import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

/**
 * The key of a shared preference: a path such as "/gk/fetched". Keys are built by extending a
 * prefix key ({@link SharedPrefKeys#ROOT} and the folders below it); a key whose path starts with
 * another key's path is a sub-key of it.
 */
@Immutable
public class PrefKey implements Comparable<PrefKey> {
  private final String mPath;

  public PrefKey(String path) {
    this.mPath = Preconditions.checkNotNull(path);
  }

  /**
   * The key for this key's path followed by the given part.
   */
  public PrefKey extend(String part) {
    return new PrefKey(mPath + part);
  }

  public String getPath() {
    return mPath;
  }

  public String getKey() {
    return mPath;
  }

  public boolean isSubKeyOf(PrefKey prefix) {
    return mPath.startsWith(prefix.mPath);
  }

  /**
   * The rest of this key's path after the prefix, or null when this key is not under it.
   */
  public String relativeTo(PrefKey prefix) {
    return isSubKeyOf(prefix) ? mPath.substring(prefix.mPath.length()) : null;
  }

  @Override
  public int compareTo(PrefKey other) {
    return mPath.compareTo(other.mPath);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PrefKey && mPath.equals(((PrefKey) o).mPath);
  }

  @Override
  public int hashCode() {
    return mPath.hashCode();
  }

  @Override
  public String toString() {
    return mPath;
  }
}
