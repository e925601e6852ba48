/*
 * A mutable holder for the values of a TrendingEntitySuggestion. It is filled through chained
 * setters that each return this builder, and the suggestion's constructor reads it back. Nothing
 * is validated here: build only passes the builder on, and the constructor rejects every null
 * value except tracking info.
 */
package com.facebook.search.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;

public class TrendingEntitySuggestion$Builder {

  private String entityId;
  private String displayText;
  private GraphQLObjectType objectType;
  private String query;
  private String displayName;
  private String category;
  private Uri pictureUri;
  private String caption;

  private String trackingInfo;

  /**
   * Every field starts as null, so a builder whose setters are never called fails at build.
   */
  public TrendingEntitySuggestion$Builder() {}

  public final String getEntityId() {
    return entityId;
  }

  public final TrendingEntitySuggestion$Builder setEntityId(String entityId) {
    this.entityId = entityId;
    return this;
  }

  public final TrendingEntitySuggestion$Builder setDisplayText(String displayText) {
    this.displayText = displayText;
    return this;
  }

  public final TrendingEntitySuggestion$Builder setPictureUri(Uri pictureUri) {
    this.pictureUri = pictureUri;
    return this;
  }

  public final TrendingEntitySuggestion$Builder setCaption(String caption) {
    this.caption = caption;
    return this;
  }

  public final String getDisplayText() {
    return displayText;
  }

  public final GraphQLObjectType getObjectType() {
    return objectType;
  }

  /**
   * The parameter is named entityType but sets objectType, which the constructor requires.
   */
  public final TrendingEntitySuggestion$Builder setObjectType(GraphQLObjectType entityType) {
    this.objectType = entityType;
    return this;
  }

  public final String getQuery() {
    return query;
  }

  public final TrendingEntitySuggestion$Builder setQuery(String query) {
    this.query = query;
    return this;
  }

  public final String getDisplayName() {
    return displayName;
  }

  public final TrendingEntitySuggestion$Builder setDisplayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  public final String getCategory() {
    return category;
  }

  public final TrendingEntitySuggestion$Builder setCategory(String category) {
    this.category = category;
    return this;
  }

  public final Uri getPictureUri() {
    return pictureUri;
  }

  /**
   * Tracking info is the only value the constructor accepts as null.
   */
  public final TrendingEntitySuggestion$Builder setTrackingInfo(String trackingInfo) {
    this.trackingInfo = trackingInfo;
    return this;
  }

  public final String getCaption() {
    return caption;
  }

  public final String getTrackingInfo() {
    return trackingInfo;
  }

  /**
   * Throws NullPointerException if the entity id, display text, object type, query, display name,
   * picture URI, caption or category is unset.
   */
  public final TrendingEntitySuggestion build() {
    return new TrendingEntitySuggestion(this);
  }
}
