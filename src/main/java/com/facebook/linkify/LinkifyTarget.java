package com.facebook.linkify;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLFocusedPhoto;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLPlace;

import javax.annotation.Nullable;

/**
 * What a tapped link in a story points at: the profile, page or place, with what its screen can
 * show before it loads (name, picture, cover photo).
 */
public class LinkifyTarget {
  @Nullable public final GraphQLObjectType.ObjectType type;
  public final String id;
  @Nullable public final String name;
  @Nullable public final GraphQLImage profilePicture;
  @Nullable public final String url;
  @Nullable public final GraphQLFocusedPhoto coverPhoto;

  public LinkifyTarget(
      @Nullable GraphQLObjectType.ObjectType type,
      String id,
      @Nullable String name,
      @Nullable GraphQLImage profilePicture,
      @Nullable String url,
      @Nullable GraphQLFocusedPhoto coverPhoto) {
    this.type = type;
    this.id = id;
    this.name = name;
    this.profilePicture = profilePicture;
    this.url = url;
    this.coverPhoto = coverPhoto;
  }

  /** A place opens as the page it is. */
  public static LinkifyTarget from(GraphQLPlace place) {
    return new LinkifyTarget(
        GraphQLObjectType.ObjectType.Page,
        place.getId(),
        place.getName(),
        place.getProfilePicture(),
        place.getUrlString(),
        null);
  }
}
