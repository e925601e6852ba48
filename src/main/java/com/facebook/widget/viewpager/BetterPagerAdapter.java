package com.facebook.widget.viewpager;

import android.support.v4.view.PagerAdapter;

import com.facebook.common.executors.AndroidThreadUtil;

/**
 * A PagerAdapter whose data may change only on the UI thread: a change announced from another
 * thread fails at once instead of leaving the pager out of step with its adapter.
 */
public abstract class BetterPagerAdapter extends PagerAdapter {
  private final AndroidThreadUtil androidThreadUtil;

  public BetterPagerAdapter(AndroidThreadUtil androidThreadUtil) {
    this.androidThreadUtil = androidThreadUtil;
  }

  @Override
  public void notifyDataSetChanged() {
    androidThreadUtil.assertOnUiThread();
    super.notifyDataSetChanged();
  }
}
