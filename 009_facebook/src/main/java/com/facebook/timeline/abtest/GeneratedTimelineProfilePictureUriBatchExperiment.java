/*
 * Maps the android_timeline_profile_photo_url_batch_request experiment onto its config type:
 * getConfig wraps whatever parameters it is given in a new
 * GeneratedTimelineProfilePictureUriBatchExperiment$Config. Beyond that it only supplies its own
 * name and a lazily created shared instance. That instance is reachable directly through
 * getInstance or deferred through getLazy.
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
public class GeneratedTimelineProfilePictureUriBatchExperiment implements QuickExperiment<GeneratedTimelineProfilePictureUriBatchExperiment$Config> {
  private static volatile GeneratedTimelineProfilePictureUriBatchExperiment instance;

  /**
   * The injector argument goes unused because the constructor takes no dependencies.
   */
  private static GeneratedTimelineProfilePictureUriBatchExperiment createInstance(InjectorLike injector) {
    return new GeneratedTimelineProfilePictureUriBatchExperiment();
  }

  @Inject
  public GeneratedTimelineProfilePictureUriBatchExperiment (
    ) {
    super();

  }

  /**
   * Double-checked creation: the unlocked null test skips the lock once the object is built, and
   * the locked test prevents a second object. A null injector with no instance yet makes this
   * return null.
   */
  public static GeneratedTimelineProfilePictureUriBatchExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(GeneratedTimelineProfilePictureUriBatchExperiment.class) {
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

  /**
   * Wraps the injector in a Lazy and does not call getInstance itself.
   */
  public static Lazy<GeneratedTimelineProfilePictureUriBatchExperiment> getLazy(InjectorLike injector) {
    return new Provider_GeneratedTimelineProfilePictureUriBatchExperiment__com_facebook_timeline_abtest_GeneratedTimelineProfilePictureUriBatchExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  public final String getName() {
    return "android_timeline_profile_photo_url_batch_request";
  }

  @Override
  public final GeneratedTimelineProfilePictureUriBatchExperiment$Config getConfig(QuickExperimentParameters params) {
    return new GeneratedTimelineProfilePictureUriBatchExperiment$Config(params, (byte) 0);
  }

}
