/*
 * Turns quick-experiment parameters into a config holding a single flag read from the "enabled"
 * key, which is false when the key is absent. The static factory methods give the injector a way
 * to obtain the experiment; getInstance builds a new object on each call instead of caching one.
 */
package com.facebook.privacy.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class ReshareEducationQuickExperiment
  implements QuickExperiment<ReshareEducationQuickExperiment$Config>
{
  @Inject
  public ReshareEducationQuickExperiment()
  {
  }

  private static ReshareEducationQuickExperiment createInstance(InjectorLike injector)
  {
    return new ReshareEducationQuickExperiment();
  }

  /**
   * Untyped entry point of the QuickExperiment interface; it returns the same object getConfig
   * builds.
   */
  public Object parseConfig(QuickExperimentParameters parameters)
  {
    return getConfig(parameters);
  }

  public static ReshareEducationQuickExperiment getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  public ReshareEducationQuickExperiment$Config getConfig(QuickExperimentParameters parameters)
  {
    return new ReshareEducationQuickExperiment$Config(parameters.getBoolean("enabled", false));
  }

  public static Lazy<ReshareEducationQuickExperiment> getLazyInstance(InjectorLike injector)
  {
    // Returns a lazy holder bound to the injector, so the experiment is only obtained when the
    // holder is asked for it.
    return new Lazy_ReshareEducationQuickExperiment__com_facebook_privacy_abtest_ReshareEducationQuickExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
