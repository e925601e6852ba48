package com.facebook.base.activity;

import android.support.v4.app.FragmentManager;

/**
 * An activity whose screens are tabs, each tab keeping fragments of its own. What opens over the
 * current tab (a flyout, say) goes to that tab's fragment manager, not the activity's.
 */
public abstract class FragmentBasedTabActivity extends FbFragmentActivity {

  /**
   * The fragment manager of the tab that shows now.
   */
  public abstract FragmentManager getTabFragmentManager();
}
