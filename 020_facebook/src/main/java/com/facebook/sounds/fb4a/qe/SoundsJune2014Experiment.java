/*
 * Describes the sounds quick experiment; getConfig turns its parameters into a Config, reading
 * is_enabled (default false) and whitelist (default empty). A single instance is kept statically
 * and built once by getInstance, under the class lock and inside singleton scope.
 */
package com.facebook.sounds.fb4a.qe;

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
public class SoundsJune2014Experiment
  implements QuickExperiment<SoundsJune2014Experiment$Config>
{
  /**
   * Written only by getInstance while holding the class lock.
   */
  private static SoundsJune2014Experiment sInstance;

  @Inject
  public SoundsJune2014Experiment()
  {
  }

  private static SoundsJune2014Experiment createInstance(InjectorLike injector)
  {
    return new SoundsJune2014Experiment();
  }

  // With a null injector only the already created instance (or null) is returned.
  public static SoundsJune2014Experiment getInstance(@Nullable InjectorLike injector)
  {
    synchronized (SoundsJune2014Experiment.class)
    {
      if ((sInstance == null) && (injector != null))
      {
        ScopeSet scopeSet = ScopeSet.get();
        // Both scopes are left in finally blocks in reverse order of entry, so the caller's scope
        // is restored even if construction throws.
        byte previousScope = scopeSet.enterSingletonScope();
        try
        {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try
          {
            sInstance = createInstance(injector.getScopeUnawareInjector());
          }
          finally
          {
            singletonScope.exitScope(threadStack);
          }
        }
        finally
        {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return sInstance;
  }

  @Override
  public SoundsJune2014Experiment$Config getConfig(QuickExperimentParameters parameters)
  {
    // When the parameters lack these keys, the Config is disabled and its whitelist is left
    // unparsed.
    return new SoundsJune2014Experiment$Config(parameters.getBoolean("is_enabled", false), parameters.getString("whitelist", ""));
  }
}
