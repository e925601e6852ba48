/*
 * Registers the Saved feature's quick experiments by pairing each experiment name with the class
 * that builds its config. The specification set is built once when the class loads and shared by
 * every instance; getSpecifications returns it unchanged. The holder itself is a lazily created
 * singleton, made under a lock inside the injector's singleton scope.
 */
package com.facebook.saved.gating.feature;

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
public class SavedQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {

  private static volatile SavedQuickExperimentSpecificationHolder instance;

  /**
   * Three entries: saved_confirmation_toast, save and save_bookmark_nux map to the toast, universe
   * and bookmarks NUX experiment classes; adding an experiment means adding a builder here, and
   * ImmutableSet keeps the entries in this order.
   */
  private static final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
          .setName("saved_confirmation_toast")
          .setExperimentClass(SavedConfirmationToastQuickExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("save")
          .setExperimentClass(SavedUniverseQuickExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("save_bookmark_nux")
          .setExperimentClass(SavedBookmarksNuxQuickExperiment.class)
          .build()
    );

  private static SavedQuickExperimentSpecificationHolder createInstance() {
    return new SavedQuickExperimentSpecificationHolder();
  }

  // Lazily creates the singleton inside the injector's singleton scope.
  public static SavedQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (SavedQuickExperimentSpecificationHolder.class) {
        // Creation needs a non-null injector; otherwise null is returned and a later call may
        // still create the instance.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The previous scope is kept so the outer finally block can restore it.
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              instance = createInstance();
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public SavedQuickExperimentSpecificationHolder() {
  }

  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    // Callers get the same immutable set each time and cannot add or remove entries.
    return specifications;
  }
}
