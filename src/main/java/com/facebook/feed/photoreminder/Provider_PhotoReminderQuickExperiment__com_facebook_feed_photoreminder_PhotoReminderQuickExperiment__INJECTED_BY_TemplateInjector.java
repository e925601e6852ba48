/*
 * Satisfies both Lazy and Provider with a single get that forwards to
 * PhotoReminderQuickExperiment.getInstance.
 */
package com.facebook.feed.photoreminder;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Provider;

/**
 * Provider and Lazy for the PhotoReminderQuickExperiment singleton: every get returns the one
 * shared instance.
 */
public class Provider_PhotoReminderQuickExperiment__com_facebook_feed_photoreminder_PhotoReminderQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<PhotoReminderQuickExperiment>, Provider<PhotoReminderQuickExperiment> {
  private final InjectorLike injector;

  public Provider_PhotoReminderQuickExperiment__com_facebook_feed_photoreminder_PhotoReminderQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public PhotoReminderQuickExperiment get() {
    // The stored injector is passed along, but getInstance there ignores it, so every wrapper
    // returns the same shared object.
    return PhotoReminderQuickExperiment.getInstance(injector);
  }
}
