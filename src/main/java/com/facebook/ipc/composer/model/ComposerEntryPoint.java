package com.facebook.ipc.composer.model;

/**
 * Where the user opened the composer from, when the composer type alone doesn't tell: a status
 * composer opened from the check-in button, or from the photo button, or from the status button
 * (or any other way in, as the composer opens on a status).
 */
public enum ComposerEntryPoint {
  CHECK_IN,
  PHOTO,
  STATUS
}
