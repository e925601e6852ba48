/*
 * Supplies ComposerTitleBarFactory to the injection framework, building a new factory on each
 * get() from the experiment controller and experiment the provider resolves.
 */
package com.facebook.composer.ui.titlebar;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.composer.abtest.AudienceTypeaheadQuickExperiment;
import com.facebook.inject.AbstractProvider;

public final class ComposerTitleBarFactoryAutoProvider extends AbstractProvider<ComposerTitleBarFactory> {
  @Override
  public ComposerTitleBarFactory get() {
    return new ComposerTitleBarFactory(getInstance(QuickExperimentController.class), getInstance(AudienceTypeaheadQuickExperiment.class));
  }
}
