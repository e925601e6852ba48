/*
 * Holds one verb in its row form, bridging the SQLite columns and the GraphQL activity model. When
 * storing, fromActivity builds it from an activity. When reading, the disk storage builds it
 * through the builder from cursor columns, then turns it back into a GraphQL model with
 * toGraphQLModel.
 */
package com.facebook.composer.minutiae.db;

import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel$Builder;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel$Builder;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel$Builder;

public class MinutiaeVerbDatabaseModel {
  public final String verbName;
  public final String pastTenseName;
  public final String objectPrompt;
  public final String inputHint;
  public final boolean isActive;
  public final boolean isDefault;
  public final boolean isHidden;
  public final boolean isPinned;
  public final int iconType;
  public final int position;
  public final String iconUrl;
  public final String glyphUrl;

  /**
   * Position comes from the caller, not from the activity; storeVerbs passes the list index.
   */
  public static MinutiaeVerbDatabaseModel fromActivity(
      int position,
      MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity activity) {
    return MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder.fromActivity(position, activity).build();
  }

  /**
   * Every field is final and set only here, so the model cannot change after construction.
   */
  public MinutiaeVerbDatabaseModel(MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder modelBuilder) {
    this.verbName = modelBuilder.verbName;
    this.pastTenseName = modelBuilder.pastTenseName;
    this.objectPrompt = modelBuilder.objectPrompt;
    this.inputHint = modelBuilder.inputHint;
    this.isActive = modelBuilder.isActive;
    this.isDefault = modelBuilder.isDefault;
    this.isHidden = modelBuilder.isHidden;
    this.isPinned = modelBuilder.isPinned;
    this.glyphUrl = modelBuilder.glyphUrl;
    this.iconUrl = modelBuilder.iconUrl;
    this.position = modelBuilder.position;
    this.iconType = modelBuilder.iconType;
  }

  /**
   * Rebuilds the activity by reversing the mapping in fromActivity. For example, isActive goes
   * back to isHidden, and iconType becomes the all-icons count. Position is not set on the result,
   * so order survives only as the order of the returned list.
   */
  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel toGraphQLModel() {
    return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder()
      .setTitle(verbName)
      .setSubtitle(pastTenseName)
      .setAccessibilityText(objectPrompt)
      .setIconUrl(inputHint)
      .setIsHidden(isActive)
      .setIsSearchable(isDefault)
      .setIsPreviewable(isHidden)
      .setIsEditable(isPinned)
      .setGlyph(
        new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel$Builder()
          .setUri(glyphUrl).build())
      .setIconImageLarge(
        new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel$Builder()
          .setUri(iconUrl).build())
      .setAllIcons(new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel$Builder()
        .setCount(iconType).build())
      .build();
  }
}
