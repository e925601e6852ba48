/*
 * A shortcut entry created only through its builder. It holds a required id, display text, object
 * type and picture URI, plus an optional target URI, subtitle and secondary text. Identity rests
 * on the suggestion id alone, and it always reports the DEFAULT group.
 */
package com.facebook.search.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ShortcutSuggestion implements TypeaheadSuggestion {

  private final String suggestionId;
  private final String displayText;
  private final GraphQLObjectType objectType;
  private final Uri pictureUri;
  private final Uri targetUri;

  private final String subtitle;

  private final String secondaryText;

  /**
   * Each required value passes through checkNotNull, which throws NullPointerException when the
   * value is missing. The three optional values may stay null.
   */
  ShortcutSuggestion(ShortcutSuggestion$Builder builder) {
    this.suggestionId = Preconditions.checkNotNull(builder.getSuggestionId());
    this.displayText = Preconditions.checkNotNull(builder.getDisplayText());
    this.objectType = Preconditions.checkNotNull(builder.getObjectType());
    this.pictureUri = Preconditions.checkNotNull(builder.getPictureUri());
    this.targetUri = builder.getTargetUri();
    this.subtitle = builder.getSubtitle();
    this.secondaryText = builder.getSecondaryText();
  }

  @Nonnull
  public final String getSuggestionId() {
    return suggestionId;
  }

  @Nonnull
  public final String getDisplayText() {
    return displayText;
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

  @Nullable
  public final String getSecondaryText() {
    return secondaryText;
  }

  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
    return visitor.visitShortcutSuggestion(this);
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor) {
    visitor.visitShortcutSuggestion(this);
  }

  @Override
  public final SuggestionGroup$GroupType getGroupType() {
    return SuggestionGroup$GroupType.DEFAULT;
  }

  /**
   * Two shortcuts with the same id are equal even when their text or URIs differ. This stays
   * consistent with hashCode, which also uses only the id.
   */
  @Override
  public boolean equals(Object that) {
    return that instanceof ShortcutSuggestion && suggestionId.equals(((ShortcutSuggestion) that).suggestionId);
  }

  @Override
  public int hashCode() {
    return suggestionId.hashCode();
  }

  /**
   * Shows the display text, so a shortcut with text Photos prints as ShortcutSuggestion[Photos].
   */
  @Override
  public String toString() {
    return "ShortcutSuggestion[" + getDisplayText() + "]";
  }
}
