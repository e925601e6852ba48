package com.facebook.composer.minutiae;

/**
 * The picker screen the minutiae flow opens on: the verbs ("feeling", "watching", ...) or the
 * objects of one verb.
 */
public enum MinutiaeConstants$TargetFragment {
  VERB_PICKER,
  OBJECT_PICKER
}
