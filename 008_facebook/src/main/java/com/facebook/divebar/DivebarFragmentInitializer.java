package com.facebook.divebar;

import android.support.v4.app.Fragment;

/**
 * Interface for initializing a fragment for use in a drawer
 *
 */
public interface DivebarFragmentInitializer {
  /**
   * Makes the drawer's content fragment; only asked of an initializer that is available.
   */
  Fragment createFragment();

  /**
   * False when this initializer cannot supply its fragment, so the caller falls back to another.
   */
  default boolean isAvailable() {
    return true;
  }
}
