package com.facebook.orca.activity;

import com.facebook.divebar.DivebarController;

/**
 * An activity that shows the divebar (the side drawer of contacts); fragments opened from the
 * divebar are hosted by its controller where that controller hosts content fragments.
 */
public interface DivebarEnabledActivity {
  DivebarController getDivebarController();
}
