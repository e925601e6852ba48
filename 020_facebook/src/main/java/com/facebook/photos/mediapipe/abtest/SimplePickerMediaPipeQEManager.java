/*
 * Reads this experiment's config once, through the experiment controller, and answers isEnabled
 * from it. The constructor fetches the config right away, so a manager keeps the value it saw when
 * it was created. newInstance pulls the controller from the injector and the experiment from its
 * own getInstance, both inside the singleton scope opened by getInstance. unregister tells the
 * controller to drop the experiment.
 */
package com.facebook.photos.mediapipe.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manager for the Simple Picker MediaPipe feature QuickExperiment.
 */

@Singleton
public class SimplePickerMediaPipeQEManager {
  private static SimplePickerMediaPipeQEManager instance;
  private final QuickExperimentController controller;
  private final SimplePickerMediaPipeQE experiment;
  /**
   * Fixed at construction; nothing here reloads it.
   */
  private final SimplePickerMediaPipeQE.Config config;

  @Inject
  public SimplePickerMediaPipeQEManager(
      QuickExperimentController controller,
      SimplePickerMediaPipeQE experiment) {
    this.controller = controller;
    this.experiment = experiment;
    // Runs while the singleton scope from getInstance is still open.
    this.config = this.controller.getConfig(this.experiment);
  }

  /**
   * Does not touch the cached config, so isEnabled keeps its last answer.
   */
  public void unregister() {
    this.controller.unregister(this.experiment);
  }

  public static SimplePickerMediaPipeQEManager getInstance(@Nullable InjectorLike injector) {
    synchronized (SimplePickerMediaPipeQEManager.class) {
      // Without an injector nothing is created and null may be returned.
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
            threwException = true;
            // Leaves the scope before rethrowing so a failed build does not leave it open.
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

  private static SimplePickerMediaPipeQEManager newInstance(InjectorLike injectorLike) {
    // Takes the experiment from its shared instance, so manager and controller use the same
    // object.
    return new SimplePickerMediaPipeQEManager(
        injectorLike.getInstance(QuickExperimentController.class),
        SimplePickerMediaPipeQE.getInstance(injectorLike));
  }

  /**
   * False when "is_enabled" was absent from the parameters.
   */
  public boolean isEnabled() {
    return this.config.isEnabled;
  }
}
