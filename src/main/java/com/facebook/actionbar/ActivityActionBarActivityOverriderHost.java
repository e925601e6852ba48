package com.facebook.actionbar;

import android.support.v7.view.ActionMode;

/**
 * An {@link ActionBarActivityOverriderHost} that needs nothing done when an action mode starts
 * or finishes; subclasses add what their host needs.
 */
public class ActivityActionBarActivityOverriderHost implements ActionBarActivityOverriderHost {

  @Override
  public void onSupportActionModeStarted(ActionMode mode) {
  }

  @Override
  public void onSupportActionModeFinished(ActionMode mode) {
  }
}
