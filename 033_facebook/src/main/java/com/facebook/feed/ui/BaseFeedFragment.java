/*
 * Base for feed fragments that need the onFeedVisible hook to run whenever the feed may have
 * become visible: on every resume and on each back-stack change while resumed. The back-stack
 * listener is built at create, registered in onResume, removed in onPause and dropped in
 * onDestroy.
 */
package com.facebook.feed.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.facebook.base.fragment.FbFragment;
import com.facebook.base.fragment.IRefreshableFragment;

public abstract class BaseFeedFragment extends FbFragment implements IRefreshableFragment {
  private FragmentManager.OnBackStackChangedListener backStackListener;

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);

    backStackListener = new FragmentManager.OnBackStackChangedListener() {
      @Override
      public void onBackStackChanged() {
        onFeedVisible();
      }
    };
  }

  /**
   * Does nothing by default; subclasses override it.
   */
  protected void onFeedVisible() { }

  @Override
  public void onResume() {
    super.onResume();

    onFeedVisible();

    if (backStackListener != null) {
      getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }
  }

  @Override
  public void onPause() {
    if (backStackListener != null) {
      getFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    backStackListener = null;
  }
}
