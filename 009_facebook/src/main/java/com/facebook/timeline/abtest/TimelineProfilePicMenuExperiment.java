/*
 * Declares the profile picture menu experiment as a singleton whose config carries one flag, read
 * from the "show_take_picture_option" parameter. getConfig converts framework parameters through
 * parseConfig, while getInstance and getLazy give access to the single instance built inside
 * singleton scopes.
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

/**
 * Backing QuickExperiment for Android Timeline Profile Pic Menu
 */
@Singleton
public class TimelineProfilePicMenuExperiment implements QuickExperiment<TimelineProfilePicMenuExperiment$Config> {

  public final String getExperimentName() {
    return "android_timeline_profile_pic_menu";
  }

  @Inject 
  public TimelineProfilePicMenuExperiment() {}
  
  /**
   * Unlike the other single-flag experiments, the flag comes from "show_take_picture_option"; when
   * that key is absent it defaults to false.
   */
  private static TimelineProfilePicMenuExperiment$Config parseConfig(QuickExperimentParameters params) {
    return new TimelineProfilePicMenuExperiment$Config(
        params.getBoolean("show_take_picture_option", false));
  }

  @Override
  public final Object getConfig(QuickExperimentParameters params) {
    return TimelineProfilePicMenuExperiment.parseConfig(params);
  }
  
  private static volatile TimelineProfilePicMenuExperiment instance;

  /**
   * The volatile field with a second null check under the class lock keeps the instance from being
   * built twice by racing threads.
   */
  public static TimelineProfilePicMenuExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (TimelineProfilePicMenuExperiment.class) {
        if (instance == null) {
          // Returns null when no instance exists yet and no injector is given; nothing is cached
          // for that call.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // The singleton scope set and the injector's SingletonScope are entered before
            // create() and restored in reverse order by the finally blocks, even if create()
            // throws.
            byte previousScope = scopeSet.enterSingletonScope();
            try {
              InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getApplicationInjector();
                instance = create();
              } finally {
                SingletonScope.exitScope(threadStack);
              }
            } finally {
              scopeSet.exitScope(previousScope);
            }
          }
        }
      }
    }
    return instance;
  }

  public static Lazy<TimelineProfilePicMenuExperiment> getLazy(InjectorLike injector) {
    return new Provider_TimelineProfilePicMenuExperiment__com_facebook_timeline_abtest_TimelineProfilePicMenuExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  private static TimelineProfilePicMenuExperiment create() {
    return new TimelineProfilePicMenuExperiment();
  }
}
