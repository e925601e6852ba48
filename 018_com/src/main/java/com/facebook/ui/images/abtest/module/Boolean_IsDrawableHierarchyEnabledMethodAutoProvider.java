/*
 * Supplies the drawable-hierarchy Boolean by passing the QuickExperimentController and the shared
 * DrawableHierarchyExperiment to ImagesAbTestModule.isDrawableHierarchyEnabled. Static getValue
 * resolves both from the injector it is given, while get resolves them through this provider
 * itself.
 */
package com.facebook.ui.images.abtest.module;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.abtest.drawablehierarchy.DrawableHierarchyExperiment;

import javax.inject.Provider;

public final class Boolean_IsDrawableHierarchyEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  private static Boolean createValue(InjectorLike injector) {
    return ImagesAbTestModule.isDrawableHierarchyEnabled(injector.getInstance(QuickExperimentController.class), DrawableHierarchyExperiment.getInstance(injector));
  }

  @Override
  public Boolean get() {
    return ImagesAbTestModule.isDrawableHierarchyEnabled(getInstance(QuickExperimentController.class), DrawableHierarchyExperiment.getInstance(this));
  }

  public static Boolean getValue(InjectorLike injector) {
    return createValue(injector);
  }

  /**
   * Returns a Provider that calls getValue again on every get; the false argument means it
   * captures no scope-aware injector.
   */
  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return new Provider_Boolean_IsDrawableHierarchyEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_ui_images_abtest_drawablehierarchy_IsDrawableHierarchyEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
