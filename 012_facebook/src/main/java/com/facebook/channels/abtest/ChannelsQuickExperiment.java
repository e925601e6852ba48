/*
 * Turns quick experiment parameters into a config holding one flag: whether channels are enabled.
 * getConfig delegates to readConfig on each call, so the class keeps no state of its own. As with
 * the specification holder, getInstance creates the singleton lazily, under a lock, while inside
 * the singleton scope.
 */
package com.facebook.channels.abtest;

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
public class ChannelsQuickExperiment
    implements QuickExperiment<ChannelsQuickExperiment$Config> {
  private static volatile ChannelsQuickExperiment INSTANCE;

  @Inject
  public ChannelsQuickExperiment() {
  }

  // Lazily creates the singleton inside the singleton scope
  public static ChannelsQuickExperiment getInstance(@Nullable InjectorLike injector) {
    // The first check needs no lock because INSTANCE is volatile. A null injector returns null
    // until an instance has been created.
    if (INSTANCE == null) {
      synchronized (ChannelsQuickExperiment.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousState = scopeSet.getScope();
          InjectorThreadStack threadStack;
          try {
            SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
            threadStack = singletonScope.enterScope();
            try {
              injector.getApplicationInjector();
              INSTANCE = create();
            } finally  {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(previousState);
          }
        }
      }
    }

    return INSTANCE;
  }

  private static ChannelsQuickExperiment create() {
    return new ChannelsQuickExperiment();
  }

  @Override
  public final ChannelsQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return readConfig(parameters);
  }

  private static ChannelsQuickExperiment$Config readConfig(QuickExperimentParameters parameters) {
    // A missing parameter defaults to false, so channels stay off unless the experiment sets
    // is_channels_enabled.
    boolean isChannelsEnabled = parameters.getBoolean("is_channels_enabled", false);
    return new ChannelsQuickExperiment$Config(isChannelsEnabled);
  }
}
