package com.facebook.timeline;

import android.content.Context;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.profile.IProfilePicUpdateListener;

import javax.inject.Inject;

/**
 * The profile picture listener the app binds: once a new profile picture is set (the crop
 * screen's server crop), it hands on to the timeline's broadcaster, so the screens that show the
 * picture refresh.
 */
public class ProfilePicUpdateBroadcaster implements IProfilePicUpdateListener {
  private final Lazy<TimelineActivityBroadcaster> activityBroadcaster;

  @Inject
  public ProfilePicUpdateBroadcaster(Lazy<TimelineActivityBroadcaster> activityBroadcaster) {
    this.activityBroadcaster = activityBroadcaster;
  }

  public static ProfilePicUpdateBroadcaster getInstance(InjectorLike injector) {
    return new ProfilePicUpdateBroadcaster(injector.getLazy(TimelineActivityBroadcaster.class));
  }

  @Override
  public void onProfilePicUpdated(Context context) {
    activityBroadcaster.get().sendProfilePicUpdated();
  }
}
