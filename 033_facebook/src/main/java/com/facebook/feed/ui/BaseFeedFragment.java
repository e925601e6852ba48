package com.facebook.feed.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.facebook.base.fragment.FbFragment;
import com.facebook.base.fragment.IRefreshableFragment;

public abstract class BaseFeedFragment extends FbFragment implements IRefreshableFragment {
  private FragmentManager.OnBackStackChangedListener backStackListener;

  @Override
  public void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);

    // One listener instance is kept, so the same object that is added can later be removed.
    backStackListener = new FragmentManager.OnBackStackChangedListener() {
      @Override
      public void onBackStackChanged() {
        onFeedVisible();
      }
    };
  }

  protected void onFeedVisible() { }

  @Override
  public void H() {
    super.H();

    // Feed visibility is signalled here, and again on every back stack change while the listener
    // is registered.
    onFeedVisible();

    if (backStackListener != null) {
      r().addOnBackStackChangedListener(backStackListener);
    }
  }

  @Override
  public void I() {
    if (backStackListener != null) {
      r().removeOnBackStackChangedListener(backStackListener);
    }

    super.I();
  }

  @Override
  public void J() {
    super.J();

    backStackListener = null;
  }
}
