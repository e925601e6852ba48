package com.facebook.debug.activitytracer;

import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.inject.AbstractProvider;

/** AUTO-GENERATED. DO NOT EDIT. */
public final class ActivityTracerAutoProvider extends AbstractProvider<ActivityTracer> {
  @Override
  public ActivityTracer get() {
    return create();
  }

  public ActivityTracer create() {
    return new ActivityTracer(getInstance(AndroidThreadUtil.class), getInstance(AppChoreographer.class),
          getSet(ActivityTracer.Listener.class));
  }
}
