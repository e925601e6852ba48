/*
 * Passes fragment-manager and invalidation requests straight to a wrapped FragmentManagerHost, so
 * any such host can serve as the action bar host.
 */
package com.facebook.actionbar;

import android.support.v4.app.FragmentManager;

import com.facebook.base.fragment.FragmentManagerHost;

public class FragmentActivityActionBarActivityOverriderHost extends ActivityActionBarActivityOverriderHost implements FragmentManagerHost {
  /**
   * The wrapped host; both overridden methods call through to it.
   */
  private final FragmentManagerHost host;

  public FragmentActivityActionBarActivityOverriderHost(FragmentManagerHost host) {
    this.host = host;
  }

  @Override
  public FragmentManager getHostFragmentManager() {
    return host.getHostFragmentManager();
  }

  @Override
  public void invalidateHost() {
    host.invalidateHost();
  }
}
