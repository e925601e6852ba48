package com.facebook.photos.simplepicker.launcher;

import com.facebook.photos.mediapicker.MediaPickerActivity;

/**
 * The simple picker: the device's photos, picked as its launcher settings
 * ("extra_simple_picker_launcher_settings") say. Picks come back under "extra_media_items".
 */
public class SimplePickerLauncherActivity extends MediaPickerActivity {
  public static final String EXTRA_LAUNCHER_SETTINGS = "extra_simple_picker_launcher_settings";

  @Override
  protected boolean isSingleSelect() {
    SimplePickerLauncherConfiguration configuration =
        getIntent().getParcelableExtra(EXTRA_LAUNCHER_SETTINGS);
    return configuration != null && configuration.singleSelect;
  }
}
