package com.facebook.nux.qe;

import javax.annotation.concurrent.Immutable;

/**
 * {
 * always_show:boolean
 * }
 * alwaysShow shows the save NUX whenever its item is unsaved, without asking the interstitial
 * manager.
 */
@Immutable
public class SaveNuxQuickExperiment$Config {
  public final boolean alwaysShow;

  public SaveNuxQuickExperiment$Config(boolean alwaysShow) {
    this.alwaysShow = alwaysShow;
  }
}
