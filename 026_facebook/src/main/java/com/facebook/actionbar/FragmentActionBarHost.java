/*
 * Lets a Fragment act as the action bar host. Fragment-manager requests get its child fragment
 * manager, and invalidation asks its activity to invalidate the support options menu.
 */
package com.facebook.actionbar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.facebook.base.fragment.FragmentManagerHost;

public class FragmentActionBarHost extends ActivityActionBarActivityOverriderHost implements FragmentManagerHost {
  private final Fragment fragment;

  public FragmentActionBarHost(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public FragmentManager getHostFragmentManager() {
    return fragment.getChildFragmentManager();
  }

  @Override
  public void invalidateHost() {
    // Skipped while the fragment is detached, when getActivity returns null.
    if (fragment.getActivity() != null) {
      fragment.getActivity().supportInvalidateOptionsMenu();
    }
  }
}
