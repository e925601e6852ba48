package com.facebook.actionbar;

import android.support.v7.view.ActionMode;

/**
 * What the action bar overriders tell of action modes (the contextual bar over the action bar).
 */
public interface ActionBarActivityOverriderHost {
  void onSupportActionModeStarted(ActionMode mode);

  void onSupportActionModeFinished(ActionMode mode);
}
