/*
 * Exposes the AutoQESpecForTimelineAbTestModule singleton as both Lazy and Provider. Each get()
 * hands the stored injector to getInstance and keeps no result of its own.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Provider;

/**
 * Provider and Lazy for AutoQESpecForTimelineAbTestModule; every get() resolves the singleton.
 */
public class Provider_AutoQESpecForTimelineAbTestModule__com_facebook_timeline_abtest_AutoQESpecForTimelineAbTestModule__INJECTED_BY_TemplateInjector
    implements Lazy<AutoQESpecForTimelineAbTestModule>, Provider<AutoQESpecForTimelineAbTestModule> {
  private final InjectorLike injector;

  /**
   * Package-private, so only code in this package builds it; the injector given here is the one
   * every get() passes on.
   */
  Provider_AutoQESpecForTimelineAbTestModule__com_facebook_timeline_abtest_AutoQESpecForTimelineAbTestModule__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public AutoQESpecForTimelineAbTestModule get() {
    return AutoQESpecForTimelineAbTestModule.getInstance(injector);
  }
}
