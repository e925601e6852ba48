/*
 * Gives callers the sounds experiment's settings. enroll registers the experiment with the
 * QuickExperimentController, and getConfig asks that controller for the Config once and keeps it
 * for later calls. isEnabled and useCustomSounds both come down to the kept Config's enabled flag.
 * getInstance builds a new controller on every call, while getLazyInstance wraps it in a Lazy that
 * builds it only once.
 */
package com.facebook.sounds.fb4a.qe;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class SoundsQuickExperimentController
{
  private final SoundsJune2014Experiment experiment;
  private final QuickExperimentController quickExperimentController;
  private SoundsJune2014Experiment$Config config;

  @Inject
  public SoundsQuickExperimentController(SoundsJune2014Experiment experiment, QuickExperimentController quickExperimentController)
  {
    this.experiment = experiment;
    this.quickExperimentController = quickExperimentController;
  }

  private static SoundsQuickExperimentController createInstance(InjectorLike injector)
  {
    // The experiment comes from its own static singleton, so all controllers share one experiment
    // object.
    return new SoundsQuickExperimentController(SoundsJune2014Experiment.getInstance(injector), injector.getInstance(QuickExperimentController.class));
  }

  public static Lazy<SoundsQuickExperimentController> getLazyInstance(InjectorLike injector)
  {
    return new Lazy_SoundsQuickExperimentController__com_facebook_sounds_fb4a_qe_SoundsQuickExperimentController__INJECTED_BY_TemplateInjector(injector);
  }

  public static SoundsQuickExperimentController getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  public void enroll()
  {
    this.quickExperimentController.registerExperiment(this.experiment);
  }

  public SoundsJune2014Experiment$Config getConfig()
  {
    // The first answer is kept for this object's lifetime, so later changes in the experiment
    // controller are not seen here.
    if (this.config == null)
      this.config = (this.quickExperimentController.getConfig(this.experiment));
    return this.config;
  }

  public boolean isEnabled()
  {
    return getConfig().isEnabled();
  }

  /**
   * Whether the app plays its own sounds, so its buttons turn their system click sound off.
   */
  public boolean useCustomSounds()
  {
    return isEnabled();
  }
}
