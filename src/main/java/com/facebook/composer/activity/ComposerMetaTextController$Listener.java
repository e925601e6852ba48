package com.facebook.composer.activity;

import android.text.SpannableStringBuilder;

import com.facebook.composer.metatext.MinutiaeIcon;

/**
 * Told about the composer's meta text (who, where and what the post is with): taps on its parts,
 * and a new text or icon to show.
 */
interface ComposerMetaTextController$Listener {
  void onTaggedPeopleClicked();

  void onPlaceClicked();

  void onMinutiaeClicked();

  void onMetaTextChanged(SpannableStringBuilder metaText, boolean clickable);

  void onMoreTaggedPeopleClicked();

  void onMinutiaeIconChanged(MinutiaeIcon minutiaeIcon);
}
