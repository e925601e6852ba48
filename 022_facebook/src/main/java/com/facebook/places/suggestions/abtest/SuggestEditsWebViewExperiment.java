/*
 * Turns quick-experiment parameters into a rendering choice for the suggest-edits UI, and hands
 * out one shared instance of the experiment. The framework passes parameters to getConfig, which
 * delegates to createConfig. createConfig reads the "target" string and wraps the matching Target
 * in an immutable Config. getInstance builds the single instance lazily under a class-wide lock.
 */
package com.facebook.places.suggestions.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SuggestEditsWebViewExperiment implements QuickExperiment<SuggestEditsWebViewExperiment.Config> {

  private static SuggestEditsWebViewExperiment instance;

  private static SuggestEditsWebViewExperiment createInstance(InjectorLike injector) {
    return new SuggestEditsWebViewExperiment();
  }

  public Config getConfig(QuickExperimentParameters params) {
    return createConfig(params);
  }

  enum Target {
    NATIVE,
    WEB_VIEW,
  }

  /**
   * Member variables must be immutable. This does *not* imply that deeply nested member variables
   * are immutable.
   */
  @Immutable
  public static class Config {
    /**
     * target to use to render the suggest edits UI
     */
    public final Target target;

    Config(
      Target target
    ) {
      this.target = target;
    }
  }

  @Inject
  SuggestEditsWebViewExperiment() {
  }

  public Config createConfig(QuickExperimentParameters parameters) {
    String target;

    // A missing "target" parameter reads as "native". Only an exact, case-sensitive "web_view"
    // selects WEB_VIEW. Any other value, such as "WEB_VIEW" or "webview", falls back to NATIVE.
    target = parameters.getString("target", "native");
    if (target.equals("web_view")) {
      return new Config(SuggestEditsWebViewExperiment.Target.WEB_VIEW);
    }
    else {
      return new Config(SuggestEditsWebViewExperiment.Target.NATIVE);
    }
  }


  public static SuggestEditsWebViewExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (SuggestEditsWebViewExperiment.class) {
      // If there is no instance yet and the injector is null, nothing is created and null is
      // returned. Once the instance exists, it is returned whatever injector is passed.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The singleton scope set is entered first, then the SingletonScope. The finally blocks
        // exit them in reverse order, so the thread's scope state is restored even if creation
        // throws.
        byte oldScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack moduleInjectorStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(moduleInjectorStack);
          }
        } finally {
          scopeSet.exitScope(oldScopes);
        }
      }
    }
    return instance;
  }


}
