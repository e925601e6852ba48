/*
 * Makes a new TimelineEditPhotoHelper on each create call from the given context, fragment and
 * optional header data, and holds no state of its own.
 */
package com.facebook.timeline.header;

import android.support.v4.app.Fragment;

import com.facebook.inject.InjectorLike;
import com.facebook.timeline.ipc.TimelineContext;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Makes the photo editing helper of one timeline screen.
 */
public class TimelineEditPhotoHelperFactory {
  @Inject
  public TimelineEditPhotoHelperFactory() {
  }

  /**
   * Ignores the injector and returns a new factory on each call.
   */
  public static TimelineEditPhotoHelperFactory getInstance(InjectorLike injector) {
    return new TimelineEditPhotoHelperFactory();
  }

  public TimelineEditPhotoHelper create(
      TimelineContext timelineContext, Fragment fragment, @Nullable TimelineHeaderData headerData) {
    return new TimelineEditPhotoHelper(timelineContext, fragment, headerData);
  }
}
