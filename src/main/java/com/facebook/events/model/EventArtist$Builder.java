/*
 * Collects an EventArtist's values through chained setters, each storing its argument and
 * returning this, and hands itself to the EventArtist constructor in build(). Fields never set
 * stay null, false or 0.
 */
package com.facebook.events.model;

import javax.annotation.Nullable;

public class EventArtist$Builder {
  @Nullable String id;
  @Nullable String name;
  @Nullable String profilePictureUri;
  boolean doesViewerLike;
  @Nullable String genre;
  int likersCount;

  public final EventArtist$Builder setId(@Nullable String id) {
    this.id = id;
    return this;
  }

  public final EventArtist$Builder setName(@Nullable String name) {
    this.name = name;
    return this;
  }

  public final EventArtist$Builder setProfilePictureUri(@Nullable String profilePictureUri) {
    this.profilePictureUri = profilePictureUri;
    return this;
  }

  public final EventArtist$Builder setDoesViewerLike(boolean doesViewerLike) {
    this.doesViewerLike = doesViewerLike;
    return this;
  }

  public final EventArtist$Builder setGenre(@Nullable String genre) {
    this.genre = genre;
    return this;
  }

  public final EventArtist$Builder setLikersCount(int likersCount) {
    this.likersCount = likersCount;
    return this;
  }

  /**
   * May be called more than once; each call makes a new EventArtist from the values set so far.
   */
  public final EventArtist build() {
    return new EventArtist(this);
  }
}
