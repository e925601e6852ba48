/*
 * Keeps one artist's values in final fields that the getters return unchanged.
 */
package com.facebook.events.model;

import javax.annotation.Nullable;

/**
 * A page in an event's line-up.
 */
public class EventArtist {
  @Nullable private final String id;
  @Nullable private final String name;
  @Nullable private final String profilePictureUri;
  private final boolean doesViewerLike;
  @Nullable private final String genre;
  private final int likersCount;

  /**
   * Package-private, so artists are made through EventArtist$Builder. The fields are Strings,
   * primitives and a boolean, so setter calls made on the builder after this point do not reach
   * the artist.
   */
  EventArtist(EventArtist$Builder builder) {
    this.id = builder.id;
    this.name = builder.name;
    this.profilePictureUri = builder.profilePictureUri;
    this.doesViewerLike = builder.doesViewerLike;
    this.genre = builder.genre;
    this.likersCount = builder.likersCount;
  }

  @Nullable
  public final String getId() {
    return id;
  }

  @Nullable
  public final String getName() {
    return name;
  }

  @Nullable
  public final String getProfilePictureUri() {
    return profilePictureUri;
  }

  public final boolean getDoesViewerLike() {
    return doesViewerLike;
  }

  @Nullable
  public final String getGenre() {
    return genre;
  }

  public final int getLikersCount() {
    return likersCount;
  }
}
