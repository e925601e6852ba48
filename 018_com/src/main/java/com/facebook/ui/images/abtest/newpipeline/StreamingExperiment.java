/*
 * Turns experiment parameters into an immutable Config with one flag, whether streaming is on.
 * getInstance creates a single shared instance for callers that are not injected. It builds it at
 * most once under the class lock, inside the singleton scope. getConfig builds a new Config for
 * every parameter set it is given.
 */
package com.facebook.ui.images.abtest.newpipeline;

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
public class StreamingExperiment implements QuickExperiment<StreamingExperiment.Config> {
  /**
   * Shared by every caller of getInstance. It stays null until the first call that passes a
   * non-null injector.
   */
  private static StreamingExperiment instance;

  private static StreamingExperiment createInstance(InjectorLike injector) {
    return new StreamingExperiment();
  }

  public static StreamingExperiment getInstance(@Nullable InjectorLike injector) {
    // The class lock makes the null check and the assignment one atomic step, so two threads
    // cannot each build an instance.
    synchronized (StreamingExperiment.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedScopes = scopeSet.getScope();
        // The two finally blocks unwind in reverse order, even if construction throws: first the
        // singleton scope is left, then the scope value read before entry is put back.
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = scope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            scope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedScopes);
        }
      }
    }
    return instance;
  }

  @Inject
  public StreamingExperiment() {
  }

  @Override
  public Config getConfig(QuickExperimentParameters params) {
    // False is passed as the default, so a parameter set without this key gives a Config with
    // streaming off.
    boolean streamingEnabled = params.getBoolean("streaming_enabled", false);
    return new Config(streamingEnabled);
  }

  @Immutable
  public static class Config {
    public final boolean streamingEnabled;

    Config(boolean streamingEnabled) {
      this.streamingEnabled = streamingEnabled;
    }
  }
}
