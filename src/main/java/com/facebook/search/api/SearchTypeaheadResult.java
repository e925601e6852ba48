package com.facebook.search.api;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * One suggestion of the search bar's server typeahead: an entity (person, page, group, event,
 * app), a shortcut to a place in the app, or a keyword to search for.
 */
public class SearchTypeaheadResult {
  /**
   * The kinds of suggestion, with their names in the server's requests and answers.
   */
  public enum Type {
    SHORTCUT("shortcut", 1172),
    KEYWORD("keyword", 628),
    APP("app", GraphQLObjectType.ObjectType.Application.getTypeId()),
    USER("user", GraphQLObjectType.ObjectType.User.getTypeId()),
    PAGE("page", GraphQLObjectType.ObjectType.Page.getTypeId()),
    GROUP("group", GraphQLObjectType.ObjectType.Group.getTypeId()),
    EVENT("event", GraphQLObjectType.ObjectType.Event.getTypeId());

    private final String serverName;
    private final int typeId;

    Type(String serverName, int typeId) {
      this.serverName = serverName;
      this.typeId = typeId;
    }

    public String getServerName() {
      return serverName;
    }

    @Nullable
    public static Type fromServerName(@Nullable String serverName) {
      for (Type type : values()) {
        if (type.serverName.equals(serverName)) {
          return type;
        }
      }
      return null;
    }
  }

  public final Type type;
  public final long id;
  public final String name;
  @Nullable public final Uri photoUri;
  @Nullable public final String category;
  @Nullable public final String path;
  @Nullable public final String fallbackPath;
  @Nullable public final String semantic;
  public final boolean isVerified;

  public SearchTypeaheadResult(
      Type type,
      long id,
      String name,
      @Nullable Uri photoUri,
      @Nullable String category,
      @Nullable String path,
      @Nullable String fallbackPath,
      @Nullable String semantic,
      boolean isVerified) {
    this.type = type;
    this.id = id;
    this.name = name;
    this.photoUri = photoUri;
    this.category = category;
    this.path = path;
    this.fallbackPath = fallbackPath;
    this.semantic = semantic;
    this.isVerified = isVerified;
  }

  /**
   * 1172 for a shortcut, 628 for a keyword; for an entity, the type id of its GraphQL object type.
   */
  public int getTypeId() {
    return type.typeId;
  }
}
