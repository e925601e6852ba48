package com.facebook.composer;

/**
 * What a composition posts besides its text: nothing, one photo, several photos, a video, or an
 * open graph action.
 */
public enum Composition$Type {
  NO_ATTACHMENTS,
  SINGLE_PHOTO,
  MULTIPLE_PHOTOS,
  VIDEO,
  OPEN_GRAPH_ACTION
}
