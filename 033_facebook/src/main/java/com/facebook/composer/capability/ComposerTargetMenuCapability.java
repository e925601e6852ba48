/*
 * Decides whether the composer shows a menu for choosing where a post goes. Open graph action
 * compositions never get it, shares always do, and other types get it only when the experiment
 * flag allows it for an undirected status, photo or check-in.
 */
package com.facebook.composer.capability;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.composer.Composition;
import com.facebook.composer.LazyQEConfig;
import com.facebook.composer.abtest.ComposerTargetMenuQuickExperiment;
import com.facebook.composer.abtest.ComposerTargetMenuQuickExperiment$Config;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

import javax.inject.Inject;
import com.facebook.composer.Composition$Type;

public class ComposerTargetMenuCapability {
  /**
   * Read through get in isAvailable only for types that are neither open graph actions nor shares.
   */
  private LazyQEConfig<ComposerTargetMenuQuickExperiment$Config> config;

  @Inject
  public ComposerTargetMenuCapability(
      QuickExperimentController experimentController,
      ComposerTargetMenuQuickExperiment experiment) {

    config = LazyQEConfig.of(experimentController, experiment);
  }
  public static ComposerTargetMenuCapability getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static ComposerTargetMenuCapability create(InjectorLike injector) {
    return new ComposerTargetMenuCapability(
        injector.getInstance(QuickExperimentController.class),
        ComposerTargetMenuQuickExperiment.getInstance(injector));
  }

  public boolean isAvailable(
      ComposerType type,
      ComposerTargetData targetData,
      Composition composition) {

    if (composition.getType() == Composition$Type.OPEN_GRAPH_ACTION) {
      // Target menu on an open graph action composer should not be available
      return false;
    }

    // Shares return true before the experiment or targetData are read, so targetData is
    // dereferenced only for other types.
    if (type == ComposerType.SHARE) {
      return true;
    }

    boolean canPick = config.get().showMenuForStatus;
    if (!canPick || targetData.targetType != TargetType.UNDIRECTED) {
      return false;
    }

    // For example, a PHOTO composer with the flag on and an UNDIRECTED target gets the menu, while
    // an EDIT composer in the same state does not.
    return type == ComposerType.STATUS || type == ComposerType.PHOTO || type == ComposerType.CHECK_IN;
  }
}
