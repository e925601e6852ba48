/*
 * Supplies the support-library FragmentManager by asking the injector for the current Activity and
 * returning its getSupportFragmentManager() when it is a FragmentActivity.
 */
package com.facebook.common.android;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.facebook.inject.AbstractProvider;

class AndroidModule$FragmentManagerProvider extends AbstractProvider {
  @Override
  public Object get() {
    return getFragmentManager();
  }

  // Null when the current activity is not a FragmentActivity.
  public FragmentManager getFragmentManager() {
    // A null Activity also fails the instanceof test below, so it ends in the same null return.
    Activity activity = (Activity)getInstance(Activity.class);
    if ((activity instanceof FragmentActivity)) {
      FragmentActivity fragmentActivity = (FragmentActivity)activity;
      return fragmentActivity.getSupportFragmentManager();
    }
    return null;
  }
}
