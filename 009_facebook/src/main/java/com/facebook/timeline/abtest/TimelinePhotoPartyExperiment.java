/*
 * Turns the photo party experiment's "enabled" parameter into one constant of an enum config,
 * falling back to NEVER on any name the enum lacks. The framework passes parameters to getConfig;
 * callers needing the experiment get the lazily built singleton from getInstance or a deferred
 * handle from getLazy.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Backing QuickExperiment for Android Timeline Photo Party
 */
@Singleton
public class TimelinePhotoPartyExperiment implements QuickExperiment<TimelinePhotoPartyExperiment$Config> {
  public final String getExperimentName() {
    return "android_timeline_photo_party_03_26";
  }
  
  private static TimelinePhotoPartyExperiment$Config parseConfig(QuickExperimentParameters params) {
    try {
      // Despite its key, "enabled" holds a constant name rather than a boolean; the fallback is
      // NEVER's string form, which passes through the same lookup below.
      String name = params.getString("enabled", TimelinePhotoPartyExperiment$Config.NEVER.toString());
      // Upper-casing makes the match ignore the value's letter case; a name matching no constant
      // throws IllegalArgumentException from valueOf.
      return TimelinePhotoPartyExperiment$Config.valueOf(StringLocaleUtil.toUpperCase(name));
    } catch (IllegalArgumentException e) {
      // Any unrecognized name yields NEVER rather than propagating the exception to the framework.
      return TimelinePhotoPartyExperiment$Config.NEVER;
    }
  }

  @Override
  public final Object getConfig(QuickExperimentParameters params) {
    return TimelinePhotoPartyExperiment.parseConfig(params);
  }
  
  @Inject 
  public TimelinePhotoPartyExperiment() {}

  private static volatile TimelinePhotoPartyExperiment instance;

  /**
   * Lazy singleton: the volatile field is checked without and then with the class lock, so the
   * instance is built at most once.
   */
  public static TimelinePhotoPartyExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (TimelinePhotoPartyExperiment.class) {
        if (instance == null) {
          // A null injector leaves the instance unbuilt and the method returns null.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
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

  public static Lazy<TimelinePhotoPartyExperiment> getLazy(InjectorLike injector) {
    return new Provider_TimelinePhotoPartyExperiment__com_facebook_timeline_abtest_TimelinePhotoPartyExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  private static TimelinePhotoPartyExperiment create() {
    return new TimelinePhotoPartyExperiment();
  }
}
