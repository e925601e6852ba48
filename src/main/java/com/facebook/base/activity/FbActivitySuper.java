package com.facebook.base.activity;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * The superclass implementations of an {@link FbFragmentActivity}, handed to the overriders so
 * that they can reach the framework's own behaviour after taking a call over.
 */
public interface FbActivitySuper {
  void superSetContentView(int layoutResID);

  void superSetContentView(View view);

  void superSetContentView(View view, ViewGroup.LayoutParams params);

  void superAddContentView(View view, ViewGroup.LayoutParams params);

  void superInvalidateOptionsMenu();

  boolean superOnCreatePanelMenu(int featureId, Menu menu);

  boolean superOnPreparePanel(int featureId, View view, Menu menu);

  boolean superOnMenuItemSelected(int featureId, MenuItem item);
}
