package com.facebook.actionbar;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

/**
 * Tab listener for action bar tabs that stand for the pages of a {@link ViewPager}: a subclass
 * turns the chosen tab into a page.
 */
public abstract class ScrollingActionBarTabListener implements ActionBar.TabListener {
  protected final ActionBar actionBar;
  protected final ViewPager viewPager;

  public ScrollingActionBarTabListener(ActionBar actionBar, ViewPager viewPager) {
    this.actionBar = actionBar;
    this.viewPager = viewPager;
  }

  protected abstract void onTabSelected(ActionBar.Tab tab);

  @Override
  public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    onTabSelected(tab);
  }

  @Override
  public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
  }

  @Override
  public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
  }
}
