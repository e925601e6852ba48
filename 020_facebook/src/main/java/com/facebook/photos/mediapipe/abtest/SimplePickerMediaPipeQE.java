/*
 * Defines the quick experiment for the picker media pipe and turns its parameters into a Config
 * holding one flag. getConfig and createConfig both build a new Config from the given parameters.
 * getInstance builds one shared instance under a singleton scope, in the same way as the media
 * pipe.
 */
package com.facebook.photos.mediapipe.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Simple Picker MediaPipe feature QuickExperiment.
 */
@Singleton
public class SimplePickerMediaPipeQE
    implements QuickExperiment<SimplePickerMediaPipeQE.Config> {

  /**
   * Set once, by the first getInstance call that has a non-null injector.
   */
  private static SimplePickerMediaPipeQE instance;

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    // Returns the same Config as createConfig, typed only as Object for the interface.
    return createConfig(parameters);
  }

  @Inject
  public SimplePickerMediaPipeQE() {}

  public Config createConfig(QuickExperimentParameters parameters) {
    // A missing "is_enabled" parameter leaves the feature off.
    final boolean isEnabled = parameters.getBoolean("is_enabled", false);
    return new Config(isEnabled);
  }

  public static SimplePickerMediaPipeQE getInstance(@Nullable InjectorLike injector) {
    synchronized (SimplePickerMediaPipeQE.class) {
      // A null injector returns whatever instance exists, possibly null.
      if (instance == null && injector != null) {
        ScopeSet $previous = ScopeSet.get();
        byte $previousSetSize = $previous.getScope();

        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          boolean threwException = false;
          InjectorThreadStack threadStack = singletonScope.enterScope();

          try {
            instance = newInstance(injector.getScopeAwareInjector());
          } catch (Throwable t) {
            // Marks that the scope was exited here so the finally block skips it.
            threwException = true;
            singletonScope.exitScope(threadStack);
            throw t;
          } finally {
            if (!threwException) {
              singletonScope.exitScope(threadStack);
            }

          }
        } finally {
          $previous.exitScope($previousSetSize);
        }
      }
      return instance;
    }
  }

  private static SimplePickerMediaPipeQE newInstance(InjectorLike injectorLike) {
    return new SimplePickerMediaPipeQE();
  }

  /**
   * Immutable flag read by the experiment manager.
   */
  public static final class Config {
    public final boolean isEnabled;

    public Config(boolean isEnabled) {
      this.isEnabled = isEnabled;
    }
  }
}
