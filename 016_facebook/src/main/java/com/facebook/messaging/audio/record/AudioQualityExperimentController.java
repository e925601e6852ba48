/*
 * Reads the sample rate for recording from the audio quality experiment. Each call to
 * getSampleRate first logs an exposure to the experiment through the quick experiment controller,
 * then asks that controller for the experiment's config. Each getInstance call builds a new
 * controller, but the experiment object is the shared singleton.
 */
package com.facebook.messaging.audio.record;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class AudioQualityExperimentController
{
  private final QuickExperimentController quickExperimentController;
  private final AudioQualityExperiment audioQualityExperiment;
  
  private static AudioQualityExperimentController createInstance(InjectorLike injector)
  {
    return new AudioQualityExperimentController(injector.getInstance(QuickExperimentController.class), AudioQualityExperiment.getInstance(injector));
  }
  
  @Inject
  public AudioQualityExperimentController(QuickExperimentController quickExperimentController, AudioQualityExperiment audioQualityExperiment)
  {
    this.quickExperimentController = quickExperimentController;
    this.audioQualityExperiment = audioQualityExperiment;
  }
  
  public static AudioQualityExperimentController getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }
  
  public int getSampleRate()
  {
    // Exposure is logged on every read, so repeated calls log repeatedly.
    this.quickExperimentController.logExposure(this.audioQualityExperiment);
    return this.quickExperimentController.getConfig(this.audioQualityExperiment).sampleRate;
  }
}
