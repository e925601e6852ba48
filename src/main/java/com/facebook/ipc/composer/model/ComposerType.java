package com.facebook.ipc.composer.model;

/**
 * What the composer is opened to make: a status, a share, an edit of an existing post, ...
 */
public enum ComposerType {
  STATUS,
  PHOTO,
  SHARE,
  EDIT,
  CHECK_IN,
  ALBUM_CREATION,
  RECOMMENDATION,
  LIFE_EVENT,
  GREETING_CARD,
  SELL
}
