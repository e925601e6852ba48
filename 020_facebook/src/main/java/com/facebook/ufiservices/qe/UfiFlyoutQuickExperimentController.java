/*
 * Answers flyout feature-gate questions by reading the configs of three quick experiments through
 * one shared QuickExperimentController, plus a device-segment check. Every boolean query asks the
 * controller for the config again and caches nothing. The combined gates build on one another:
 * comment mutations need both the add-comment and offline-mutation configs enabled, and
 * all-commenting further needs the add-comment option. Exposures are logged only by
 * logOfflineMutationsExposure and isFetchEarlierEnabled.
 */
package com.facebook.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.api.ufiservices.qe.AddCommentExperiment;
import com.facebook.api.ufiservices.qe.FetchCommentsEarlierExperiment;
import com.facebook.common.devicesegment.DeviceSegment;
import com.facebook.inject.InjectorLike;
import com.facebook.offlinemode.qe.OfflineGraphQlMutationsQuickExperiment;

import javax.inject.Inject;

public class UfiFlyoutQuickExperimentController {

  private final DeviceSegment deviceSegment;
  private final QuickExperimentController quickExperimentController;
  private final AddCommentExperiment addCommentExperiment;
  private final OfflineGraphQlMutationsQuickExperiment offlineMutationsExperiment;
  private final FetchCommentsEarlierExperiment fetchCommentsEarlierExperiment;

  private static UfiFlyoutQuickExperimentController create(InjectorLike injector) {
    return new UfiFlyoutQuickExperimentController(
        DeviceSegment.getInstance(injector),
        AddCommentExperiment.getInstance(injector),
        injector.getInstance(QuickExperimentController.class),
        OfflineGraphQlMutationsQuickExperiment.getInstance(injector),
        FetchCommentsEarlierExperiment.getInstance(injector));
  }

  /**
   * Returns a new controller on each call; no instance is kept here.
   */
  public static UfiFlyoutQuickExperimentController getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Inject
  public UfiFlyoutQuickExperimentController(
      DeviceSegment deviceSegment,
      AddCommentExperiment addCommentExperiment,
      QuickExperimentController quickExperimentController,
      OfflineGraphQlMutationsQuickExperiment offlineMutationsExperiment,
      FetchCommentsEarlierExperiment fetchCommentsEarlierExperiment) {
    this.deviceSegment = deviceSegment;
    this.quickExperimentController = quickExperimentController;
    this.addCommentExperiment = addCommentExperiment;
    this.offlineMutationsExperiment = offlineMutationsExperiment;
    this.fetchCommentsEarlierExperiment = fetchCommentsEarlierExperiment;
  }

  public boolean isInSegment() {
    return deviceSegment.isInSegment(2011);
  }

  public boolean isAddCommentEnabled() {
    return quickExperimentController.getConfig(addCommentExperiment).enabled;
  }

  public boolean isOfflineMutationsEnabled() {
    return quickExperimentController.getConfig(offlineMutationsExperiment).enabled;
  }

  /**
   * Logging is a separate call from isOfflineMutationsEnabled, so callers decide when this
   * experiment's exposure is recorded.
   */
  public void logOfflineMutationsExposure() {
    quickExperimentController.logExposure(offlineMutationsExperiment);
  }

  public boolean isAddCommentOptionEnabled() {
    return quickExperimentController.getConfig(addCommentExperiment).optionEnabled;
  }

  public boolean areCommentMutationsEnabled() {
    // Short-circuits, so the offline-mutations config is read only when add-comment is enabled.
    return isAddCommentEnabled() && isOfflineMutationsEnabled();
  }

  public boolean isFutureCommentTimestampEnabled() {
    return quickExperimentController.getConfig(addCommentExperiment).futureCommentTimestampEnabled;
  }

  public boolean isFetchEarlierEnabled() {
    // Log an exposure before reading the config
    quickExperimentController.logExposure(fetchCommentsEarlierExperiment);
    // Because exposure is logged first, each call counts as an exposure, even when this returns
    // false.
    return quickExperimentController.getConfig(fetchCommentsEarlierExperiment).enabled;
  }

  public boolean isAllCommentingEnabled() {
    // True only when add-comment, offline mutations and the add-comment option are all enabled.
    // The add-comment config is read twice along this path, once through isAddCommentEnabled and
    // once through isAddCommentOptionEnabled.
    return areCommentMutationsEnabled() && isAddCommentOptionEnabled();
  }
}
