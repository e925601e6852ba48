package com.facebook.feed.photoreminder;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of the fb4a_photo_reminder_v34 experiment for this user.
 */
@Immutable
public class PhotoReminderQuickExperiment$Config {
  private final QuickExperimentParameters parameters;

  PhotoReminderQuickExperiment$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }
}
