/*
 * Turns the parameters of the experiment's group into a NotificationsFlatBufferExperiment$Config
 * holding one flag. getName returns the experiment's fixed name, and the class keeps no state of
 * its own.
 */
package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Singleton;

/**
 * Whether notifications are read through flatbuffers. Off unless the group's "enabled" parameter says otherwise.
 */
@Singleton
public class NotificationsFlatBufferExperiment implements QuickExperiment<NotificationsFlatBufferExperiment$Config> {

  @Override
  public NotificationsFlatBufferExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
    // A group with no "enabled" parameter gets false, so reading through flatbuffers stays off.
    return new NotificationsFlatBufferExperiment$Config(quickExperimentParameters.getBoolean("enabled", false));
  }

  public final String getName() {
    return "android_notifications_flatbuffer";
  }
}
