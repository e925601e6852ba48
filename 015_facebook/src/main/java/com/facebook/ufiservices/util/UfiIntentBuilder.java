/*
 * Builds the Intent that opens a single-photo picker, choosing between two pickers by whether the
 * simple-picker experiment is enabled. The check runs on every buildIntent call, so one builder
 * can return different pickers over its lifetime. getInstance lets code without constructor
 * injection create a builder straight from an injector.
 */
package com.facebook.ufiservices.util;

import android.content.Context;
import android.content.Intent;

import com.facebook.ipc.photos.MediaPickerEnvironment;
import com.facebook.photos.mediapicker.MediaPickerActivity;
import com.facebook.photos.simplepicker.SimplePickerConstants;
import com.facebook.photos.simplepicker.SimplePickerSource;
import com.facebook.photos.simplepicker.experiment.SimplePickerQEManager;
import com.facebook.photos.simplepicker.launcher.SimplePickerLauncherActivity;
import com.facebook.photos.simplepicker.launcher.SimplePickerLauncherConfiguration;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import javax.inject.Inject;

public class UfiIntentBuilder {
  private final SimplePickerQEManager qeManager;

  @Inject
  public UfiIntentBuilder(
      SimplePickerQEManager qeManager) {
    this.qeManager = qeManager;
  }

  /**
   * Creates a new builder on each call; nothing is cached.
   */
  public static UfiIntentBuilder getInstance(InjectorLike injector) {
    return new UfiIntentBuilder(SimplePickerQEManager.getInstance(injector));
  }

  public Intent buildIntent(Context context, String callerClass, String callerId) {
    // In the simple-picker branch, callerClass and callerId are not used; they reach only the
    // media picker intent.
    if (qeManager.isEnabled()) {
      Intent simplePickerIntent = new Intent(context, SimplePickerLauncherActivity.class);
      // The configuration allows only one selected item, photos only, records the source as a
      // photo comment, and requests no follow-up action.
      simplePickerIntent.putExtra("extra_simple_picker_launcher_settings",
          new SimplePickerLauncherConfiguration.Builder()
              .setAction(SimplePickerConstants.Action.NONE)
              .setSingleSelect()
              .setPhotosOnly()
              .setSource(SimplePickerSource.PHOTO_COMMENT)
              .build());
      return simplePickerIntent;
    } else {
      Intent mediaPickerIntent = MediaPickerActivity.createIntent(
          context,
          Lists.newArrayList(),
          null,
          MediaPickerEnvironment.SINGLE_PHOTO,
          callerClass,
          callerId);
      return mediaPickerIntent;
    }
  }
}
