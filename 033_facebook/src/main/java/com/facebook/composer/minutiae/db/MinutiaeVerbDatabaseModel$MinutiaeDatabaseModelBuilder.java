/*
 * Collects the fields of one stored verb and builds the final database model from them. The disk
 * reader fills it with one setter per column, and fromActivity fills it from a GraphQL activity.
 * Setters return the builder so the calls chain. Unset strings are null and unset ints are 0.
 * Unset booleans are false, except pinned, which is true.
 */
package com.facebook.composer.minutiae.db;

import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;

import javax.annotation.Nonnull;

public class MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder {
  String verbName;
  String pastTenseName;
  String objectPrompt;
  String inputHint;
  boolean isActive = false;
  boolean isDefault = false;
  boolean isHidden = false;
  /**
   * Unlike the other flags, this defaults to true, so a builder that never calls setPinned yields
   * a pinned model.
   */
  boolean isPinned = true;
  public int iconType;
  public int position;
  String iconUrl;
  String glyphUrl;

  /**
   * Fields do not map name for name. Title and subtitle become the verb and past-tense names,
   * accessibility text becomes the object prompt, and the icon URL becomes the input hint. The
   * flags isHidden, isSearchable, isPreviewable and isEditable fill active, default, hidden and
   * pinned, in that order. The icon count fills icon type. toGraphQLModel applies the reverse
   * mapping.
   */
  public static MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder fromActivity(
      int position,
      @Nonnull MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity activity) {
    // The glyph, large icon image and all-icons values are dereferenced without checks, so the
    // activity must supply each one.
    return new MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder()
        .setVerbName(activity.getTitle())
        .setPastTenseName(activity.getSubtitle())
        .setPosition(position)
        .setObjectPrompt(activity.getAccessibilityText())
        .setInputHint(activity.getIconUrl())
        .setActive(activity.isHidden())
        .setDefault(activity.isSearchable())
        .setHidden(activity.isPreviewable())
        .setPinned(activity.isEditable())
        .setGlyphUrl(activity.getGlyph().getUri())
        .setIconUrl(activity.getIconImageLarge().getUri())
        .setIconType(activity.getAllIcons().getCount());
  }

  public MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder setPosition(int position) {
    this.position = position;
    return this;
  }

  public MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder setVerbName(String verbName) {
    this.verbName = verbName;
    return this;
  }

  public MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder setPastTenseName(String pastTenseName) {
    this.pastTenseName = pastTenseName;
    return this;
  }

  public MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder setObjectPrompt(String objectPrompt) {
    this.objectPrompt = objectPrompt;
    return this;
  }

  public MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder setInputHint(String inputHint) {
    this.inputHint = inputHint;
    return this;
  }

  public MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder setActive(boolean isActive) {
    this.isActive = isActive;
    return this;
  }

  public MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder setDefault(boolean isDefault) {
    this.isDefault = isDefault;
    return this;
  }

  public MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder setHidden(boolean isHidden) {
    this.isHidden = isHidden;
    return this;
  }

  public MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder setPinned(boolean isPinned) {
    this.isPinned = isPinned;
    return this;
  }

  public MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder setGlyphUrl(String glyphUrl) {
    this.glyphUrl = glyphUrl;
    return this;
  }

  public MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
    return this;
  }

  public MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder setIconType(int iconType) {
    this.iconType = iconType;
    return this;
  }

  /**
   * The model copies the builder's fields, so later setter calls on this builder do not change a
   * model that is already built.
   */
  public MinutiaeVerbDatabaseModel build() {
    return new MinutiaeVerbDatabaseModel(this);
  }
}
