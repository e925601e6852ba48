/*
 * Supplies prefetch settings read from experiment parameters and keeps one shared instance.
 * getInstance creates that instance lazily under a class lock, entering the injector's singleton
 * scope for construction and restoring the previous scopes afterward. getConfig delegates to
 * buildConfig, which packs an enabled flag and two byte counts into a Config.
 */
package com.facebook.video.abtest;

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
public class VideoPrefetchExperiment
  implements QuickExperiment<VideoPrefetchExperiment$Config>
{
  private static VideoPrefetchExperiment instance;

  private static VideoPrefetchExperiment createInstance(InjectorLike injector)
  {
    return new VideoPrefetchExperiment();
  }

  @Override
  public VideoPrefetchExperiment$Config getConfig(QuickExperimentParameters parameters)
  {
    return buildConfig(parameters);
  }

  public static VideoPrefetchExperiment getInstance(@Nullable InjectorLike injector)
  {
    synchronized (VideoPrefetchExperiment.class)
    {
      VideoPrefetchExperiment result;
      // Creation needs both a missing instance and a non-null injector. With a null injector and
      // no instance yet, the method returns null. Once the instance is set, it is returned without
      // touching the injector.
      if ((instance == null) && (injector != null))
      {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.getScope();
        try
        {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try
          {
            instance = createInstance(injector.getInjector());
          }
          finally
          {
            // Scopes are exited in reverse order of entry. The finally blocks restore them even if
            // createInstance throws.
            singletonScope.exitScope(threadStack);
          }
        }
        finally
        {
          scopeSet.exitScope(previousScopes);
        }
      }
      result = instance;
      return result;
    }
  }

  @Inject
  public VideoPrefetchExperiment() {}

  public VideoPrefetchExperiment$Config buildConfig(QuickExperimentParameters parameters)
  {
    // The flag is read with false as its default and both counts with 0. The ints are passed by
    // position: bytes_to_prefetch first, then bytes_to_prefetch_wifi.
    return new VideoPrefetchExperiment$Config(parameters.getBoolean("enabled", false), parameters.getInt("bytes_to_prefetch", 0), parameters.getInt("bytes_to_prefetch_wifi", 0));
  }
}
