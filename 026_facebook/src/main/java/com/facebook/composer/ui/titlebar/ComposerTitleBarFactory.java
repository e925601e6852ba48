/*
 * Builds the composer's title bar by swapping a placeholder stub in the container for one of three
 * wrapper layouts. The layout is picked from the audience typeahead experiment's mode and, in the
 * first overload, from the composer type. Both createTitleBar overloads read the mode, pass the
 * chosen layout to inflateTitleBarWrapper, then find the title bar by id inside the container. The
 * stub must be in the container when a call starts, and it is gone once the call returns.
 */
package com.facebook.composer.ui.titlebar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.composer.abtest.AudienceTypeaheadQuickExperiment;
import com.facebook.composer.abtest.AudienceTypeaheadQuickExperiment$Config$Mode;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.model.ComposerType;

import javax.inject.Inject;

public class ComposerTitleBarFactory {

  private final QuickExperimentController quickExperimentController;
  private final AudienceTypeaheadQuickExperiment audienceTypeaheadQuickExperiment;

  @Inject
  public ComposerTitleBarFactory(
      QuickExperimentController quickExperimentController,
      AudienceTypeaheadQuickExperiment audienceTypeaheadQuickExperiment) {
    this.quickExperimentController = quickExperimentController;
    this.audienceTypeaheadQuickExperiment = audienceTypeaheadQuickExperiment;
  }

  public ComposerBaseTitleBar createTitleBar(
      LayoutInflater layoutInflater,
      ViewGroup composerContainerView,
      ComposerConfiguration config) {
    // The mode is fetched from the controller on every call rather than kept in a field.
    AudienceTypeaheadQuickExperiment$Config$Mode mode = quickExperimentController.getConfig(audienceTypeaheadQuickExperiment).mode;
    if (mode == AudienceTypeaheadQuickExperiment$Config$Mode.BUTTON_BAR) {
      // In button-bar mode a SHARE composer gets the double-line wrapper, and every other type
      // gets the single-line one.
      if (config.composerType == ComposerType.SHARE) {
        inflateTitleBarWrapper(
            layoutInflater,
            composerContainerView,
            R.layout.composer_harrison_plus_double_line_titlebar_wrapper);
      } else {
        inflateTitleBarWrapper(
            layoutInflater,
            composerContainerView,
            R.layout.composer_harrison_plus_titlebar_wrapper);
      }
    } else {
      // Any mode other than BUTTON_BAR uses the control wrapper, whatever the composer type.
      inflateTitleBarWrapper(
          layoutInflater,
          composerContainerView,
          R.layout.composer_control_titlebar_wrapper);
    }

    // Relies on the inflated layout holding a view with id composer_titlebar that is a
    // ComposerBaseTitleBar; if no view has that id the result is null.
    return (ComposerBaseTitleBar) composerContainerView.findViewById(R.id.composer_titlebar);
  }

  /**
   * Without a configuration, button-bar mode always takes the single-line wrapper, so a share
   * composer never gets the double-line one through this overload.
   */
  public ComposerBaseTitleBar createTitleBar(LayoutInflater layoutInflater, ViewGroup composerContainerView) {
    AudienceTypeaheadQuickExperiment$Config$Mode mode = quickExperimentController.getConfig(audienceTypeaheadQuickExperiment).mode;
    if (mode == AudienceTypeaheadQuickExperiment$Config$Mode.BUTTON_BAR) {
      inflateTitleBarWrapper(
          layoutInflater,
          composerContainerView,
          R.layout.composer_harrison_plus_titlebar_wrapper);
    } else {
      inflateTitleBarWrapper(
          layoutInflater,
          composerContainerView,
          R.layout.composer_control_titlebar_wrapper);
    }

    return (ComposerBaseTitleBar) composerContainerView.findViewById(R.id.composer_titlebar);
  }

  // Replaces the title bar stub with the inflated layout at the stub's position
  private void inflateTitleBarWrapper(LayoutInflater layoutInflater, ViewGroup composerContainerView, int layout) {
    ViewStub stub = (ViewStub) composerContainerView.findViewById(R.id.composer_titlebar_stub);
    // The index is read before the stub is removed so the new view takes the stub's slot among its
    // siblings.
    int stubIndex = composerContainerView.indexOfChild(stub);
    composerContainerView.removeViewInLayout(stub);
    // attachToRoot is false, so the container only supplies layout params; addView below attaches
    // the view once, at the saved index.
    View inflated = layoutInflater.inflate(
        layout,
        composerContainerView,
        false);
    composerContainerView.addView(inflated, stubIndex);
  }
}
