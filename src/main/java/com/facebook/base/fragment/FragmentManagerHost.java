package com.facebook.base.fragment;

import android.support.v4.app.FragmentManager;

/**
 * Something that holds fragments: an activity, or a fragment hosting child fragments.
 */
public interface FragmentManagerHost {
  FragmentManager getHostFragmentManager();

  /**
   * Asks the host to rebuild what it shows for its fragments (its options menu).
   */
  void invalidateHost();
}
