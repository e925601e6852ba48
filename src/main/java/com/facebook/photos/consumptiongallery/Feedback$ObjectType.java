package com.facebook.photos.consumptiongallery;

/** What a gallery {@link Feedback} is about: a story (with GraphQL feedback) or a cached photo. */
public enum Feedback$ObjectType {
  STORY,
  PHOTO
}
