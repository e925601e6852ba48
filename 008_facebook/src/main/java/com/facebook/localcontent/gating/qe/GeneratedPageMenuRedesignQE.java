/*
 * Names the page_menu_redesign quick experiment and turns its parameters into a
 * GeneratedPageMenuRedesignQE$Config. The object holds no state, so getInstance keeps one
 * process-wide copy created inside singleton scope. getLazy returns a provider that resolves it
 * only when asked. getConfig passes each parameter set to newConfig, which builds a new config
 * object on every call, so any reuse of configs is up to callers.
 */
package com.facebook.localcontent.gating.qe;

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
public class GeneratedPageMenuRedesignQE implements QuickExperiment<GeneratedPageMenuRedesignQE$Config> {
  private static volatile GeneratedPageMenuRedesignQE instance;

  /**
   * Declared to return Object; the value is always a freshly built
   * GeneratedPageMenuRedesignQE$Config.
   */
  public final Object getConfig(QuickExperimentParameters params) {
    return newConfig(params);
  }

  public static GeneratedPageMenuRedesignQE getInstance(@Nullable InjectorLike injector) {
    // Double-checked locking on the volatile field: later calls skip the lock, and the inner check
    // stops a second construction by a racing thread.
    if (instance == null) {
      synchronized (GeneratedPageMenuRedesignQE.class) {
        if (instance == null) {
          // When no injector is passed nothing is built and the current value, possibly null, is
          // returned; the providers rely on this to check for an existing instance.
          if (injector != null) {
            // Build the singleton inside the singleton scope, then restore the previous scope state.
            ScopeSet scopeSet = ScopeSet.get();
            // Saved so the thread's previous scope state is restored in the outer finally even if
            // creation fails.
            byte previousScope = scopeSet.getScope();
            try {
              InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getApplicationInjector();
                instance = create();
              } finally {
                SingletonScope.exitScope(threadStack);
              }
            } finally {
              scopeSet.exitScope(previousScope);
            }
          }
        }
      }
    }

    return instance;
  }

  /**
   * The returned provider calls getInstance only when its get method runs.
   */
  public static Lazy<GeneratedPageMenuRedesignQE> getLazy(InjectorLike injector) {
    return new Provider_GeneratedPageMenuRedesignQE__com_facebook_localcontent_gating_qe_GeneratedPageMenuRedesignQE__INJECTED_BY_TemplateInjector(injector);
  }

  private static GeneratedPageMenuRedesignQE create() {
    return new GeneratedPageMenuRedesignQE();
  }

  @Inject
  public GeneratedPageMenuRedesignQE() {
  }

  private static GeneratedPageMenuRedesignQE$Config newConfig(QuickExperimentParameters params) {
    return new GeneratedPageMenuRedesignQE$Config(params);
  }

  /**
   * Same string as the specification registered for this class in
   * AutoQESpecForLocalContentGatingModule.
   */
  public final String getExperimentName() {
    return "page_menu_redesign";
  }
}
