package com.facebook.orca.compose;

/**
 * The actions of the composer's action bar.
 */
public enum ComposerActionId {
  TEXT,
  CAMERA,
  GALLERY,
  STICKERS,
  PAYMENT,
  VOICE_CLIP,
  IMAGE_SEARCH,
  MEME_GENERATOR,
  LIKE,
  SEND
}
