/*
 * Registers the face detection experiment with the experiment framework by exposing a set with one
 * specification. It also offers a singleton of itself, created the first time it is asked for.
 */
package com.facebook.facedetection.abtest;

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
public class FaceDetectionQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {

  /**
   * Links the experiment name to the FaceDetectionQE class. The set is immutable, so
   * getSpecifications can hand out this same instance without callers being able to change it.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder().setName("fb4a_facedetection").setExperimentClass(FaceDetectionQE.class).build());

  private static FaceDetectionQuickExperimentSpecificationHolder instance;

  @Inject
  FaceDetectionQuickExperimentSpecificationHolder() {
  }

  /**
   * The holder needs no dependencies, so building one is just a plain constructor call.
   */
  private static FaceDetectionQuickExperimentSpecificationHolder create(InjectorLike injector) {
    return new FaceDetectionQuickExperimentSpecificationHolder();
  }

  /**
   * Creates the instance under the class lock inside both singleton scopes, leaving them in
   * reverse order in finally blocks. A null injector before the first creation returns null.
   */
  public static FaceDetectionQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector) {

    synchronized (FaceDetectionQuickExperimentSpecificationHolder.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = create(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }

    return instance;
  }

  /**
   * Returns the same one-entry immutable set on every call.
   */
  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
