/*
 * Registers one quick experiment specification, named "fbandroid_channels" and tied to
 * ChannelsQuickExperiment, and exposes it as a one-entry immutable set. getInstance creates one
 * process-wide instance lazily, using double-checked locking, while inside the injector's
 * singleton scope.
 */
package com.facebook.channels.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChannelsExperimentSpecificationHolder
    implements QuickExperimentSpecificationHolder {
  /**
   * Volatile, so that the unlocked first check in getInstance sees a fully constructed instance.
   */
  private static volatile ChannelsExperimentSpecificationHolder INSTANCE;

  private final ImmutableSet<QuickExperimentSpecification> specifications;

  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return this.specifications;
  }

  @Inject
  public ChannelsExperimentSpecificationHolder() {
    // The set is built once, in the constructor, and the same immutable set is returned on every
    // call.
    this.specifications = ImmutableSet.of(
        QuickExperimentSpecification.newBuilder()
            .setName("fbandroid_channels")
            .setQuickExperimentClass(ChannelsQuickExperiment.class)
            .build());
  }

  // Lazily creates the singleton inside the singleton scope
  public static ChannelsExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (ChannelsExperimentSpecificationHolder.class) {
        // With a null injector nothing is created, and null is returned until some call supplies
        // an injector; once the instance exists, the injector is ignored.
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The prior scope state is saved so the outer finally can restore it even if creation
          // throws.
          byte previousState = scopeSet.getScope();
          InjectorThreadStack threadStack;
          try {
            SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
            threadStack = singletonScope.enterScope();
            try {
              injector.getApplicationInjector();
              INSTANCE = create();
            } finally  {
              // The singleton scope is exited before the scope set is restored, in the reverse
              // order of entry.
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

  private static ChannelsExperimentSpecificationHolder create() {
    return new ChannelsExperimentSpecificationHolder();
  }
}
