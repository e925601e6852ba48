package com.facebook.privacy.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * The texts that explain the move to a new default audience: the composer tooltip (whose body
 * names the audience at audienceToken) and the learn-more screen's four sections.
 */
public class DefaultPrivacyTransitionStringsQuickExperiment
    implements QuickExperiment<DefaultPrivacyTransitionStringsQuickExperiment$Config> {

  @Inject
  public DefaultPrivacyTransitionStringsQuickExperiment() {
  }

  public static DefaultPrivacyTransitionStringsQuickExperiment getInstance(InjectorLike injector) {
    return new DefaultPrivacyTransitionStringsQuickExperiment();
  }

  public static Lazy<DefaultPrivacyTransitionStringsQuickExperiment> getLazy(
      InjectorLike injector) {
    return new Lazy_DefaultPrivacyTransitionStringsQuickExperiment__com_facebook_privacy_abtest_DefaultPrivacyTransitionStringsQuickExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  @Override
  public DefaultPrivacyTransitionStringsQuickExperiment$Config getConfig(
      QuickExperimentParameters parameters) {
    return new DefaultPrivacyTransitionStringsQuickExperiment$Config(parameters);
  }
}
