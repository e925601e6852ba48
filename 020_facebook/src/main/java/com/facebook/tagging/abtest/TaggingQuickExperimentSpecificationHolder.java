/*
 * Registers the tagging experiment with the quick-experiment registry by returning one
 * specification that pairs the name "mentions_fb4a_v21" with TaggingQuickExperiment. A static
 * getInstance creates the holder lazily under a class lock, inside the injector's singleton scope.
 */
package com.facebook.tagging.abtest;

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
public class TaggingQuickExperimentSpecificationHolder
    implements QuickExperimentSpecificationHolder {
  /**
   * Set at most once, by getInstance under the class lock, and read by later callers.
   */
  private static TaggingQuickExperimentSpecificationHolder instance;

  /**
   * The injector argument is accepted but not used, because the holder has no dependencies.
   */
  private static TaggingQuickExperimentSpecificationHolder createInstance(InjectorLike injector) {
    return new TaggingQuickExperimentSpecificationHolder();
  }

  @Inject
  public TaggingQuickExperimentSpecificationHolder() {}

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return ImmutableSet.of(
        (QuickExperimentSpecification.newBuilder()
        .setName("mentions_fb4a_v21")
        .setExperimentClass(TaggingQuickExperiment.class)
        .build()));
  }

  /**
   * If no instance exists yet and the injector is null, nothing is created and null is returned. A
   * later call that passes an injector can still create the instance.
   */
  public static TaggingQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector) {
    synchronized (TaggingQuickExperimentSpecificationHolder.class) {
      if (instance == null && injector != null) {
        // Create the singleton inside the singleton scope, restoring the scope state afterwards.
        ScopeSet ss = ScopeSet.get();
        byte savedScope = ss.getScope();
        try {
          SingletonScope sc = injector.getInstance(SingletonScope.class);
          // The returned thread stack must be handed back to exitScope. The inner finally does
          // this even when construction throws, before the outer finally restores the saved scope
          // byte.
          InjectorThreadStack its = sc.enterScope();

          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            sc.exitScope(its);
          }
        } finally {
          ss.exitScope(savedScope);
        }
      }
    }

    return instance;
  }
}
