package com.facebook.actionbar;

import android.support.v7.app.ActionBar;

/**
 * An activity that owns a support action bar (through its action bar overrider). Implementers
 * give the bar under one of the two names; each name answers with the other.
 */
public interface ActionBarOwner {
  default ActionBar getOwnedActionBar() {
    return getSupportActionBar();
  }

  default ActionBar getSupportActionBar() {
    return getOwnedActionBar();
  }
}
