/*
 * Builds the intent that opens the simple picker for attaching a photo to a comment.
 */
package com.facebook.ufiservices.util;

import android.content.Context;
import android.content.Intent;

import com.facebook.ipc.simplepicker.SimplePickerIntent;
import com.facebook.ipc.simplepicker.SimplePickerLauncherConfiguration;
import com.facebook.ipc.simplepicker.SimplePickerSource;

import javax.inject.Inject;

public class UfiIntentBuilder {
    @Inject
    public UfiIntentBuilder() {
    }

    public static Intent createPhotoCommentPickerIntent(Context context) {
        // The configuration uses source PHOTO_COMMENT and action NONE, limits the picker to
        // photos, and allows a single selection; the method is static and needs no instance.
        return SimplePickerIntent.createIntent(context, new SimplePickerLauncherConfiguration.Builder(SimplePickerSource.PHOTO_COMMENT).setAction(SimplePickerLauncherConfiguration.Action.NONE).setPhotoOnly().setSingleSelect().build());
    }
}
