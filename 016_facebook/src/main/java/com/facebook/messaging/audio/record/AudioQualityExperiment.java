/*
 * Supplies the configuration for an experiment whose only setting is a sample rate. One instance
 * is shared process-wide: getInstance creates it lazily under a class lock, inside the injector's
 * singleton scope. The experiment framework calls getConfig or createConfig, which turn the
 * experiment parameters into a Config holding the "sample_rate" value or the default.
 */
package com.facebook.messaging.audio.record;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AudioQualityExperiment
  implements QuickExperiment<AudioQualityExperiment$Config>
{
  private static AudioQualityExperiment instance;
  /**
   * The default of 8000 is passed as the fallback whenever "sample_rate" is read; it is static but
   * not final.
   */
  private static int defaultSampleRate = 8000;
  
  private static AudioQualityExperiment createInstance(InjectorLike injector)
  {
    return new AudioQualityExperiment();
  }
  
  public static AudioQualityExperiment getInstance(@Nullable InjectorLike injector)
  {
    synchronized (AudioQualityExperiment.class)
    {
      // With no instance yet and a null injector, nothing is created and null is returned.
      if ((instance == null) && (injector != null))
      {
        // The instance is created inside the singleton scope; both scopes are left again even on failure
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.enterSingletonScope();
        try
        {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try
          {
            instance = createInstance(injector.getScopeAwareInjector());
          }
          finally
          {
            scope.exitScope(stack);
          }
        }
        finally
        {
          scopeSet.exitScope(previousScopes);
        }
      }
    }
    return instance;
  }
  
  @Inject
  public AudioQualityExperiment() {}
  
  /**
   * This untyped entry point delegates so both paths build the config the same way.
   */
  public Object getConfig(QuickExperimentParameters parameters)
  {
    return createConfig(parameters);
  }
  
  public AudioQualityExperiment$Config createConfig(QuickExperimentParameters parameters)
  {
    // Example: parameters holding a sample_rate of 16000 give Config(16000); otherwise getInt is
    // given 8000 as its fallback.
    return new AudioQualityExperiment$Config(parameters.getInt("sample_rate", defaultSampleRate));
  }
}
