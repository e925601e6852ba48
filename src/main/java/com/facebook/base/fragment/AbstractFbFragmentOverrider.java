package com.facebook.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;

/**
 * Takes over parts of an {@link FbFragment}'s behaviour. The defaults leave every call to the
 * fragment: false or absent means "not handled".
 */
public abstract class AbstractFbFragmentOverrider {

  /**
   * Called once, when the overrider is added to the fragment.
   */
  public void initDelegate(Fragment fragment, FbFragmentSupers supers) {
  }

  public void restoreInstanceState(Fragment fragment, Bundle state) {
  }

  public void onStartFragment(Fragment fragment, Bundle savedInstanceState) {
  }

  public Optional<View> createFragmentView(
      Fragment fragment,
      FbFragmentSupers supers,
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return Optional.absent();
  }

  public void onDestroyFragment(Fragment fragment) {
  }

  public boolean onCreateOptionsMenu(
      Fragment fragment,
      FbFragmentSupers supers,
      Menu menu,
      MenuInflater inflater) {
    return false;
  }

  public Optional<Boolean> onOptionsItemSelected(
      Fragment fragment,
      FbFragmentSupers supers,
      MenuItem item) {
    return Optional.absent();
  }

  public Optional<View> getMenuView(Fragment fragment, FbFragmentSupers supers) {
    return Optional.absent();
  }
}
