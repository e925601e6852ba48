/*
 * Immutable shortcut suggestion created only through ShortcutTypeaheadUnit$Builder. Four fields
 * are required and the rest may be null. Identity rests on id alone, so equals and hashCode ignore
 * every other field. The unit sits in the TYPEAHEAD_SUGGESTIONS group, renders as
 * UrlImageTypeaheadRow, and passes itself to the ShortcutTypeaheadUnit visit overloads.
 */
package com.facebook.search.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data class representing a suggestion to search
 */
public class ShortcutTypeaheadUnit implements TypeaheadUnit {
  private final String id;
  private final String title;
  private final GraphQLObjectType objectType;
  private final Uri imageUri;
  private final Uri secondaryUri;
  private final String subtitle;
  private final String extraText;
  private final String category;
  private final Uri linkUri;
  private final String path;
  private final String fallbackPath;

  // Package-private entry point used by the builder.
  ShortcutTypeaheadUnit(ShortcutTypeaheadUnit$Builder builder, byte marker) {
    // The marker is ignored, and everything is delegated to the private constructor.
    this(builder);
  }

  private ShortcutTypeaheadUnit(ShortcutTypeaheadUnit$Builder builder) {
    // Each checkNotNull throws NullPointerException on a missing value, so an incomplete builder
    // fails at build time. The checks run in order id, title, objectType, imageUri, so the first
    // missing field is the one reported.
    this.id = Preconditions.checkNotNull(builder.getId());
    this.title = Preconditions.checkNotNull(builder.getTitle());
    this.objectType = Preconditions.checkNotNull(builder.getObjectType());
    this.imageUri = Preconditions.checkNotNull(builder.getImageUri());
    // Optional fields are copied as they are and may be null, which matches the @Nullable getters
    // below.
    this.secondaryUri = builder.getSecondaryUri();
    this.subtitle = builder.getSubtitle();
    this.extraText = builder.getExtraText();
    this.category = builder.getCategory();
    this.linkUri = builder.getLinkUri();
    this.path = builder.getPath();
    this.fallbackPath = builder.getFallbackPath();
  }

  @Nonnull
  public final String getId() {
    return id;
  }

  @Nonnull
  public final String getTitle() {
    return title;
  }

  @Nonnull
  public final GraphQLObjectType getObjectType() {
    return objectType;
  }

  @Nonnull
  public final Uri getImageUri() {
    return imageUri;
  }

  @Nullable
  public final Uri getSecondaryUri() {
    return secondaryUri;
  }

  @Nullable
  public final String getExtraText() {
    return extraText;
  }

  @Nullable
  public final String getCategory() {
    return category;
  }

  @Nullable
  public final Uri getLinkUri() {
    return linkUri;
  }

  @Nullable
  public final String getPath() {
    return path;
  }

  @Nullable
  public final String getFallbackPath() {
    return fallbackPath;
  }

  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
    return visitor.visit(this);
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor) {
    visitor.visit(this);
  }

  @Override
  public final SuggestionGroup$GroupType getGroupType() {
    return SuggestionGroup$GroupType.TYPEAHEAD_SUGGESTIONS;
  }

  @Override
  public final RowItemViewType getViewType() {
    return RowItemViewType.UrlImageTypeaheadRow;
  }

  @Override
  public boolean equals(Object o) {
    // instanceof is false for null, so equals(null) returns false without reaching the id
    // comparison.
    if (!(o instanceof ShortcutTypeaheadUnit)) {
      return false;
    }
    ShortcutTypeaheadUnit other = (ShortcutTypeaheadUnit) o;
    // Example: two units both with id "7" but different titles and images are equal, and a set
    // keeps only the first one added.
    return this.id.equals(other.id);
  }

  @Override
  public int hashCode() {
    // Uses the same single field as equals, so equal units always share a hash code.
    return this.id.hashCode();
  }

  @Override
  public String toString() {
    return "ShortcutTypeaheadUnit[" + getTitle() + "]";
  }
}
