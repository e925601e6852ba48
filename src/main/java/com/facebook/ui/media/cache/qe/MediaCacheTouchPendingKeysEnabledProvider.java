/*
 * Answers whether the touch-pending-keys experiment is on by asking the controller for the
 * experiment's config and reading its enabled flag.
 */
package com.facebook.ui.media.cache.qe;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;

/**
 * Whether the touch-pending-keys experiment is on for this user.
 */
public class MediaCacheTouchPendingKeysEnabledProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    QuickExperimentController controller = getInstance(QuickExperimentController.class);
    MediaCacheTouchPendingKeysExperiment experiment =
        getInstance(MediaCacheTouchPendingKeysExperiment.class);
    // False unless the experiment's parameters set "enabled".
    return controller.getConfig(experiment).enabled;
  }
}
