package com.facebook.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Hears the lifecycle of an {@link FbFragment} it was added to; every method does nothing by
 * default.
 */
public abstract class AbstractFbFragmentListener {

  public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
  }

  public void onFragmentStarted(Fragment fragment) {
  }

  public void onFragmentResumed(Fragment fragment) {
  }

  public void onFragmentPaused(Fragment fragment) {
  }

  public void onFragmentStopped(Fragment fragment) {
  }

  public void onDestroyView(Fragment fragment) {
  }

  public void onFragmentDestroyed(Fragment fragment) {
  }
}
