/*
 * Binds the android_timeline_single_section_cursor experiment to
 * GeneratedTimelineSingleSectionCursorExperiment$Config, whose isCursorEnabled reads the
 * use_cursor flag from the parameters passed to getConfig. The class holds nothing but its lazily
 * made shared instance. AutoQESpecForTimelineAbTestModule registers it under the same name that
 * getName returns.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GeneratedTimelineSingleSectionCursorExperiment implements QuickExperiment<GeneratedTimelineSingleSectionCursorExperiment$Config> {
  /**
   * Published only after full construction; volatile keeps the unlocked read in getInstance from
   * seeing a partly built object.
   */
  private static volatile GeneratedTimelineSingleSectionCursorExperiment instance;

  private static GeneratedTimelineSingleSectionCursorExperiment createInstance(InjectorLike injector) {
    return new GeneratedTimelineSingleSectionCursorExperiment();
  }

  @Inject
  public GeneratedTimelineSingleSectionCursorExperiment (
    ) {
    super();

  }

  /**
   * Returns null if no instance exists and the injector is null. An exception during creation
   * leaves instance null with both scopes exited, so a later call can try again.
   */
  public static GeneratedTimelineSingleSectionCursorExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(GeneratedTimelineSingleSectionCursorExperiment.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeState = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              InjectorLike applicationInjector = injector.getApplicationInjector();
              instance = createInstance(applicationInjector);
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scopeState);
          }
        }
      }
    }
    return instance;
  }

  public static Lazy<GeneratedTimelineSingleSectionCursorExperiment> getLazy(InjectorLike injector) {
    return new Provider_GeneratedTimelineSingleSectionCursorExperiment__com_facebook_timeline_abtest_GeneratedTimelineSingleSectionCursorExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  public final String getName() {
    return "android_timeline_single_section_cursor";
  }

  @Override
  public final GeneratedTimelineSingleSectionCursorExperiment$Config getConfig(QuickExperimentParameters params) {
    return new GeneratedTimelineSingleSectionCursorExperiment$Config(params, (byte) 0);
  }

}
