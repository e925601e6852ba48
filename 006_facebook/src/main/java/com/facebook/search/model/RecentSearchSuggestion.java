/*
 * A recent-search entry, created through its builder or converted from an entity suggestion, a
 * shortcut suggestion or a graph search result edge. The constructor requires the name, id, object
 * type and picture URI, and leaves the target URI optional. Equality and hashing use only the
 * display text, so two entries with the same name but different ids collapse into one in
 * hash-based collections. It always reports the RECENT_SEARCHES group.
 */
package com.facebook.search.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLGraphSearchResultsEdge;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class RecentSearchSuggestion implements TypeaheadSuggestion {

  private final String displayText;
  private final String suggestionId;
  private final GraphQLObjectType objectType;
  private final Uri pictureUri;

  private final Uri targetUri;

  /**
   * The builder's name becomes the display text. A null name, id, object type or picture URI
   * throws NullPointerException, while a null target URI is kept.
   */
  public RecentSearchSuggestion(RecentSearchSuggestion$Builder builder) {
    this.displayText = Preconditions.checkNotNull(builder.getName());
    this.suggestionId = Preconditions.checkNotNull(builder.getId());
    this.objectType = Preconditions.checkNotNull(builder.getObjectType());
    this.pictureUri = Preconditions.checkNotNull(builder.getPictureUri());
    this.targetUri = builder.getTargetUri();
  }

  @Nonnull
  public final String getDisplayText() {
    return displayText;
  }

  @Nonnull
  public final String getSuggestionId() {
    return suggestionId;
  }

  @Nonnull
  public final GraphQLObjectType getObjectType() {
    return objectType;
  }

  @Nonnull
  public final Uri getPictureUri() {
    return pictureUri;
  }

  @Nullable
  public final Uri getTargetUri() {
    return targetUri;
  }

  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
    return visitor.visitRecentSearchSuggestion(this);
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor) {
    visitor.visitRecentSearchSuggestion(this);
  }

  @Override
  public final SuggestionGroup$GroupType getGroupType() {
    return SuggestionGroup$GroupType.RECENT_SEARCHES;
  }

  /**
   * Compares display text only and ignores id, type and URIs. For example, two entries both named
   * Anna with ids 1 and 2 are equal.
   */
  @Override
  public boolean equals(Object that) {
    return that instanceof RecentSearchSuggestion
        && displayText.equals(((RecentSearchSuggestion) that).displayText);
  }

  @Override
  public int hashCode() {
    return displayText.hashCode();
  }

  /**
   * No target URI is set here, so getTargetUri on the result returns null. Build fails if the
   * entity has no image URI.
   */
  public static RecentSearchSuggestion fromEntitySuggestion(EntitySuggestion entitySuggestion) {
    return new RecentSearchSuggestion$Builder()
        .setId(entitySuggestion.getEntityId())
        .setObjectType(entitySuggestion.getObjectType())
        .setName(entitySuggestion.getName())
        .setPictureUri(entitySuggestion.getImageUri())
        .build();
  }

  /**
   * The only conversion that copies a target URI. That URI may be null, since the constructor
   * treats it as optional.
   */
  public static RecentSearchSuggestion fromShortcutSuggestion(
      ShortcutSuggestion shortcutSuggestion) {

    return new RecentSearchSuggestion$Builder()
        .setId(shortcutSuggestion.getSuggestionId())
        .setObjectType(shortcutSuggestion.getObjectType())
        .setName(shortcutSuggestion.getDisplayText())
        .setPictureUri(shortcutSuggestion.getPictureUri())
        .setTargetUri(shortcutSuggestion.getTargetUri())
        .build();
  }

  /**
   * Reads the id, type, name and picture from the edge's node. A null node or a null profile
   * picture throws NullPointerException before build is reached.
   */
  public static RecentSearchSuggestion fromGraphSearchEdge(GraphQLGraphSearchResultsEdge edge) {
    return new RecentSearchSuggestion$Builder()
        .setId(edge.getNode().getId())
        .setObjectType(edge.getNode().getObjectType())
        .setName(edge.getNode().getName())
        .setPictureUri(edge.getNode().getProfilePicture().getUri())
        .build();
  }
}
