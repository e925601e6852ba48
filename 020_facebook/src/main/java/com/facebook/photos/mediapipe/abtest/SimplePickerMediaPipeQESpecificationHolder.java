/*
 * Supplies the experiment registry with one specification that links the name
 * "fb4a_simplepicker_media_pipe" to SimplePickerMediaPipeQE. The set is built once in the
 * constructor and the same immutable set is returned on every getSpecifications call. getInstance
 * creates the shared holder under a singleton scope, following the same steps as the other
 * classes.
 */
package com.facebook.photos.mediapipe.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SimplePickerMediaPipeQESpecificationHolder implements QuickExperimentSpecificationHolder {
  private static SimplePickerMediaPipeQESpecificationHolder instance;

  /**
   * Holds exactly one specification.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications;

  @Inject
  SimplePickerMediaPipeQESpecificationHolder() {
    // The name string and the class given here are the only link between the registry entry and
    // the experiment.
    this.specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder()
            .setName("fb4a_simplepicker_media_pipe")
            .setExperimentClass(SimplePickerMediaPipeQE.class)
            .build());
  }

  public static SimplePickerMediaPipeQESpecificationHolder getInstance(@Nullable InjectorLike injector) {
    synchronized (SimplePickerMediaPipeQESpecificationHolder.class) {
      // A null injector skips creation, so the result can be null.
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
            singletonScope.exitScope(threadStack);
            // The scope was already exited in this catch, so the flag set above stops the finally
            // block from exiting it again.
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

  private static SimplePickerMediaPipeQESpecificationHolder newInstance(InjectorLike injectorLike) {
    return new SimplePickerMediaPipeQESpecificationHolder();
  }

  /**
   * Callers get the immutable set itself; it cannot be changed through this reference.
   */
  public Set<QuickExperimentSpecification> getSpecifications() {
    return this.specifications;
  }
}
