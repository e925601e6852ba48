package com.facebook.composer.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.facebook.composer.ComposerModel;
import com.facebook.composer.minutiae.util.MinutiaeIntentHelper;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.simplepicker.launcher.SimplePickerLauncherActivity;
import com.facebook.places.checkin.activity.SelectAtTagActivity;
import com.facebook.tagging.conversion.FriendSuggestionsAndSelectorFragment;
import com.facebook.tagging.conversion.TagSuggestionsAndSelectorActivity;
import com.google.common.primitives.Longs;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * The intents of the screens the composer opens (media, album, people, minutiae and place
 * pickers, boost). Each carries the composer session, so a result finds its composer again. The
 * minutiae picker is opened as the minutiae package's intent helper opens it from the composer;
 * the place picker, the app's media picker and the people tagger by their classes.
 */
final class ComposerIntents {
  static final String EXTRA_COMPOSER_MODEL_SESSION = "extra_composer_session_id";
  static final String EXTRA_TARGET_ID = "extra_composer_target_id";
  static final String EXTRA_SELECTED_MEDIA_ITEM = "extra_selected_media_item";
  static final String EXTRA_LOCATION = SelectAtTagActivity.EXTRA_LOCATION;

  static final String ACTION_PICK_ALBUM = "com.facebook.composer.action.PICK_ALBUM";
  static final String ACTION_BOOST = "com.facebook.composer.action.BOOST";

  private ComposerIntents() {
  }

  static Intent mediaPicker(
      Context context, ComposerModel model, @Nullable MediaItem selectedItem) {
    Intent intent = forComposer(new Intent(context, SimplePickerLauncherActivity.class), model);
    if (selectedItem != null) {
      intent.putExtra(EXTRA_SELECTED_MEDIA_ITEM, selectedItem.getUri());
    }
    return intent;
  }

  static Intent albumPicker(Context context, ComposerModel model) {
    return forComposer(context, ACTION_PICK_ALBUM, model);
  }

  /** The people tagger over the post's media, the people tagged already picked. */
  static Intent peopleTagger(Context context, ComposerModel model) {
    return forComposer(new Intent(context, TagSuggestionsAndSelectorActivity.class), model)
        .putParcelableArrayListExtra(FriendSuggestionsAndSelectorFragment.EXTRA_MEDIA_ITEMS,
            new ArrayList<MediaItem>(model.composition.getMediaItems()))
        .putExtra(FriendSuggestionsAndSelectorFragment.EXTRA_PRESELECTED_IDS,
            Longs.toArray(model.composition.getTaggedUserIds()));
  }

  static Intent minutiaePicker(Context context, ComposerModel model) {
    return MinutiaeIntentHelper.createVerbPickerIntent(context,
        model.composition.getMinutiaeObject(), model.composition.getSessionId());
  }

  static Intent placePicker(Context context, ComposerModel model, @Nullable Location location) {
    Intent intent = new Intent(context, SelectAtTagActivity.class)
        .putExtra(EXTRA_COMPOSER_MODEL_SESSION, model.composition.getSessionId())
        .putExtra(EXTRA_TARGET_ID, model.targetData.targetId);
    if (location != null) {
      intent.putExtra(EXTRA_LOCATION, location);
    }
    return intent;
  }

  static Intent boost(Context context, ComposerModel model) {
    return forComposer(context, ACTION_BOOST, model);
  }

  private static Intent forComposer(Context context, String action, ComposerModel model) {
    return forComposer(new Intent(action).setPackage(context.getPackageName()), model);
  }

  private static Intent forComposer(Intent intent, ComposerModel model) {
    return intent
        .putExtra(EXTRA_COMPOSER_MODEL_SESSION, model.composition.getSessionId())
        .putExtra(EXTRA_TARGET_ID, model.targetData.targetId);
  }
}
