/*
 * Registers the picker's three quick experiments, pairing each experiment name with the class that
 * parses its parameters. fb4a_simple_picker is paired with SimplePickerQE,
 * pages_manager_simple_picker with SimplePickerForPagesQE, and
 * fb4a_simple_picker_grid_cursor_adapter with SimplePickerGridCursorAdapterQE. getSpecifications
 * returns the same immutable set on every call. One holder is created lazily by getInstance inside
 * the singleton scope.
 */
package com.facebook.photos.simplepicker.experiment;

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
public class SimplePickerQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {

  private static SimplePickerQuickExperimentSpecificationHolder instance = null;

  private static SimplePickerQuickExperimentSpecificationHolder createInstance(InjectorLike inj) {
    return new SimplePickerQuickExperimentSpecificationHolder();
  }

  /**
   * The set is built once per holder. Because it is an ImmutableSet, callers that receive it
   * cannot add or remove specifications.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
              .setName("fb4a_simple_picker")
              .setExperimentClass(SimplePickerQE.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("pages_manager_simple_picker")
              .setExperimentClass(SimplePickerForPagesQE.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("fb4a_simple_picker_grid_cursor_adapter")
              .setExperimentClass(SimplePickerGridCursorAdapterQE.class)
              .build());

  @Inject
  SimplePickerQuickExperimentSpecificationHolder() {
  }

  public static SimplePickerQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector) {
    synchronized (SimplePickerQuickExperimentSpecificationHolder.class) {
      // Creation needs a non-null injector. Until then every call returns null, and afterwards
      // every call returns the cached holder.
      if (SimplePickerQuickExperimentSpecificationHolder.instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte flag = scopeSet.getScope();
        try {
          SingletonScope singleton = injector.getInstance(SingletonScope.class);
          InjectorThreadStack original = singleton.enterScope();
          try {
            SimplePickerQuickExperimentSpecificationHolder.instance = createInstance(injector.getInjector());
          } finally {
            singleton.exitScope(original);
          }
        } finally {
          scopeSet.exitScope(flag);
        }
      }
    }
    return SimplePickerQuickExperimentSpecificationHolder.instance;
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    // Returns the field itself rather than a copy; ImmutableSet rejects any change to it.
    return this.specifications;
  }
}
