/*
 * Turns quick-experiment parameters into an AutopilotAudienceTypeaheadQuickExperiment$Config for
 * the audience typeahead. getConfig reads four named parameters and gives each a fallback when it
 * is absent.
 */
package com.facebook.privacy.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * Whether the audience typeahead offers the suggested (autopilot) audience, with the texts of its
 * row; a missing text turns the row off.
 */
public class AutopilotAudienceTypeaheadQuickExperiment
    implements QuickExperiment<AutopilotAudienceTypeaheadQuickExperiment$Config> {

  @Inject
  public AutopilotAudienceTypeaheadQuickExperiment() {
  }

  /**
   * The experiment holds no state, so each call returns a new instance.
   */
  public static AutopilotAudienceTypeaheadQuickExperiment getInstance(InjectorLike injector) {
    return new AutopilotAudienceTypeaheadQuickExperiment();
  }

  public static Lazy<AutopilotAudienceTypeaheadQuickExperiment> getLazy(InjectorLike injector) {
    return new Lazy_AutopilotAudienceTypeaheadQuickExperiment__com_facebook_privacy_abtest_AutopilotAudienceTypeaheadQuickExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  @Override
  public AutopilotAudienceTypeaheadQuickExperiment$Config getConfig(
      QuickExperimentParameters parameters) {
    // Example: parameters holding only enabled=true give a config of true with three empty texts,
    // and with nothing set the config is false with empty texts.
    return new AutopilotAudienceTypeaheadQuickExperiment$Config(
        parameters.getBoolean("enabled", false),
        parameters.getString("title_text", ""),
        parameters.getString("action_text", ""),
        parameters.getString("description_text", ""));
  }
}
