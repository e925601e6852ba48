/*
 * Answers the events code's questions about the privacy wording experiment. Each public method
 * fetches the viewer's config from the QuickExperimentController and checks enabled first. So a
 * disabled config gives the control answers, whatever its other fields hold.
 */
package com.facebook.events.connectionqe;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Reads the viewer's group of the events privacy wording experiment; outside the experiment the
 * control wording applies.
 */
public class EventsPrivacyExperimentController {
  private final QuickExperimentController quickExperimentController;
  private final EventsPrivacySplitExperiment experiment;

  @Inject
  public EventsPrivacyExperimentController(
      QuickExperimentController quickExperimentController,
      EventsPrivacySplitExperiment experiment) {
    this.quickExperimentController = quickExperimentController;
    this.experiment = experiment;
  }

  /**
   * Builds a new controller on each call, taking the quick experiment controller from the injector
   * and a new experiment object.
   */
  public static EventsPrivacyExperimentController getInstance(InjectorLike injector) {
    return new EventsPrivacyExperimentController(
        QuickExperimentControllerImpl.getInstance(injector),
        EventsPrivacySplitExperiment.getInstance());
  }

  public boolean isEnabled() {
    return getConfig().enabled;
  }

  public EventsPrivacySplitExperiment$Wording getWording() {
    EventsPrivacySplitExperiment$Config config = getConfig();
    // Example: enabled false with wording INTERESTED still gives CONTROL.
    return config.enabled ? config.wording : EventsPrivacySplitExperiment$Wording.CONTROL;
  }

  public boolean isSharedWordingEnabled() {
    EventsPrivacySplitExperiment$Config config = getConfig();
    // True only when the config is enabled and shared_wording is set.
    return config.enabled && config.sharedWording;
  }

  private EventsPrivacySplitExperiment$Config getConfig() {
    return quickExperimentController.getConfig(experiment);
  }
}
