package com.facebook.ipc.composer.model;

/** What kind of content a composer session carries beyond its text. */
public enum ComposerPayloadType {
  /** Nothing but what the user composes. */
  NONE
}
