package com.facebook.composer.ui.footerbar;

import com.facebook.composer.Composition$Type;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.google.common.base.Optional;

/**
 * What the check-in footer button and its tip read from the composer (the composer's
 * implementation is ComposerFragment$18): whether check-in may be offered (composer type, target,
 * whether an edit may change tags, whether location tagging is off), whether a place is tagged,
 * the kind of post, and the count its badge shows.
 */
public interface ComposerCheckInFooterBarController$CheckInFooterDataProvider {
  ComposerType getComposerType();

  boolean isEditTagEnabled();

  boolean isLocationTaggingDisabled();

  boolean hasPlace();

  TargetType getTargetType();

  Composition$Type getCompositionType();

  Optional<Integer> getLocationState();
}
