/*
 * Describes the recycler-view conversion experiment: its name string and how its parameters become
 * a config object. One stateless instance is created lazily through getInstance. getLazyInstance
 * hands out a provider that defers that lookup until get is called, which lets the cache hold the
 * experiment without building it in its own constructor.
 */
package com.facebook.widget.recyclerview.conversion;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GeneratedRecyclerViewConversionExperiment implements QuickExperiment<GeneratedRecyclerViewConversionExperiment$Config> {
  private static volatile GeneratedRecyclerViewConversionExperiment instance;

  /**
   * Each call wraps the given parameters in a new config; reuse of a config happens in the cache
   * class, not here.
   */
  public final Object getConfig(QuickExperimentParameters p) {
    return createConfig(p);
  }

  @Inject
  public GeneratedRecyclerViewConversionExperiment() {
  }

  private static GeneratedRecyclerViewConversionExperiment createInstance() {
    return new GeneratedRecyclerViewConversionExperiment();
  }

  private static GeneratedRecyclerViewConversionExperiment$Config createConfig(QuickExperimentParameters p) {
    return new GeneratedRecyclerViewConversionExperiment$Config(p);
  }

  public final String getName() {
    return "fb4a_recyclerview_v34";
  }

  /**
   * With a null injector this only reads the existing instance and may return null; the provider
   * relies on that for a cheap first lookup. The application injector is fetched, but the
   * constructor takes nothing from it.
   */
  public static GeneratedRecyclerViewConversionExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (GeneratedRecyclerViewConversionExperiment.class) {
        if (instance == null && injector != null) {
          final ScopeSet scopeSet = ScopeSet.get();
          final byte wasEntered = scopeSet.enterSingletonScope();
          try {
              final InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getApplicationInjector();
                instance = createInstance();
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            
          } finally {
            scopeSet.exitScope(wasEntered);
          }
        }
      }
    }
    return instance;
  }

  /**
   * Each call returns a new provider bound to the given injector; no experiment is created until
   * that provider's get runs.
   */
  public static Lazy<GeneratedRecyclerViewConversionExperiment> getLazyInstance(InjectorLike injector) {
    return new Provider_GeneratedRecyclerViewConversionExperiment__com_facebook_widget_recyclerview_conversion_GeneratedRecyclerViewConversionExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
