package com.facebook.ui.flyout;

import android.support.v4.app.FragmentManager;

import com.facebook.base.activity.FragmentBasedTabActivity;
import com.facebook.base.fragment.FragmentManagerHost;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FlyoutHelper {

  @Inject
  public FlyoutHelper() {
  }
  
  /**
   * Tab activities hand out their tab fragment manager instead of the host's own manager.
   */
  public FragmentManager getFragmentManager(FragmentManagerHost host) {
    if (host instanceof FragmentBasedTabActivity) {
      return ((FragmentBasedTabActivity)host).getTabFragmentManager();
    }
    return host.getHostFragmentManager();
  }
}
