/*
 * Holds the section models for the protiles area and exposes them as a list collection with one
 * entry per section. loadSections builds a ProtileModel for each fetched section, with a style
 * chosen by section type, and marks the overall load COMPLETED. Later item batches, per-view
 * failures and friendship changes are routed to the matching model by view id or by section type.
 * markLoading and markFailed change the overall state only while no sections have been loaded.
 */
package com.facebook.timeline.protiles.model;

import android.support.annotation.Nullable;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLProfileTileSectionType;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileSectionFieldsModel;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileViewFieldsModel;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$TimelineProtilesQueryModel;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Stores views data model for Protiles.
 */
public class ProtilesData implements ListItemCollection<Object> {

  @Nullable
  private ImmutableList<ProtileModel> models;

  /**
   * The overall load state; callers read it through getLoadingData.
   */
  private final ProtilesLoadingData loadingData = new ProtilesLoadingData();

  private static ProtilesData newInstance() {
    return new ProtilesData();
  }

  public static ProtilesData create() {
    return newInstance();
  }

  @Inject
  public ProtilesData() {
  }

  /**
   * Updates and creates a model for each section of Protiles.
   */
  public final void loadSections(
      FetchProtilesGraphQLModels$TimelineProtilesQueryModel data,
      ProtileStyle friendsStyle,
      ProtileStyle photoStyle) {
    // Null data or a missing section connection leaves the current models and load state
    // unchanged.
    if (data != null && data.getProfileTileSections() != null) {
      ImmutableList.Builder<ProtileModel> builder =
          ImmutableList.builder();
      for (FetchProtilesGraphQLModels$ProtileSectionFieldsModel type :
          data.getProfileTileSections().getNodes()) {
        builder.add(new ProtileModel(type, resolveStyle(type, friendsStyle, photoStyle)));
      }

      // Replaces any earlier models with new ones. Each new model starts again in LOADING with
      // offset 0 and only its first view's items.
      models = builder.build();
      loadingData.setLoadState(ProtilesLoadingData$ProtilesLoadState.COMPLETED);
    }
  }

  /**
   * Returns the correct style to use for a given section.
   */
  private static ProtileStyle resolveStyle(
      FetchProtilesGraphQLModels$ProtileSectionFieldsModel section,
      ProtileStyle friendsStyle,
      ProtileStyle photoStyle) {
    // A section without a type, or with any type other than FRIENDS or PHOTOS, uses HSCROLL;
    // friends and photos sections take the styles passed in.
    if (section.getProfileTileSectionType() == null) {
      return ProtileStyle.HSCROLL;
    }
    switch (section.getProfileTileSectionType()) {
      case FRIENDS:
        return friendsStyle;
      case PHOTOS:
        return photoStyle;
      default:
        return ProtileStyle.HSCROLL;
    }
  }

  /**
   * Appends a batch of items to the section with the matching view id.
   */
  public final void updateView(
      FetchProtilesGraphQLModels$ProtileViewFieldsModel data) {
    // A view id that matches no section is silently ignored.
    ProtileModel model = findViewById(data.getId());
    if (model != null) {
      model.appendItems(data);
    }
  }

  /**
   * Marks the section with the given view id as failed to load.
   */
  public final void markViewFailed(String viewId) {
    ProtileModel protile = findViewById(viewId);
    if (protile != null) {
      protile.setLoadState(ProtileModel$ItemLoadState.FAILED);
    }
  }

  /**
   * Updates friendship status in the friends section.
   */
  public final void updateFriendshipStatus(String userId, GraphQLFriendshipStatus status) {
    // Only the first FRIENDS section, if there is one, gets the update.
    ProtileModel protile = findSection(GraphQLProfileTileSectionType.FRIENDS);
    if (protile != null) {
      protile.updateFriendshipStatus(userId, status);
    }
  }

  @Nullable
  private ProtileModel findSection(GraphQLProfileTileSectionType type) {
    if (models != null) {
      for (ProtileModel model : models) {
        // The first model whose section type matches is returned, and null is returned when models
        // are not loaded or none match.
        if (model.getSectionType() == type) {
          return model;
        }
      }
    }
    return null;
  }

  @Nullable
  private ProtileModel findViewById(String viewId) {
    if (models != null) {
      for (ProtileModel model : models) {
        String id = model.getViewId();
        // Models whose view id is null never match, and the first model with an equal id wins.
        if (id != null && id.equals(viewId)) {
          return model;
        }
      }
    }

    return null;
  }

  @Override
  public final int size() {
    // Reports 0 before any sections are loaded.
    return models == null ? 0 : models.size();
  }

  @Override
  public final Object get(int i) {
    // An index at or past the number of sections throws IllegalArgumentException.
    if (i >= models.size()) {
      throw new IllegalArgumentException("Invalid index:" + i);
    }
    return models.get(i);
  }

  public final void markLoading() {
    // Once sections exist the state stays as it is, so after a successful load neither isLoading
    // nor isFailed becomes true.
    if (models == null) {
      loadingData.setLoadState(ProtilesLoadingData$ProtilesLoadState.LOADING);
    }
  }

  public final void markFailed() {
    if (models == null) {
      loadingData.setLoadState(ProtilesLoadingData$ProtilesLoadState.FAILED);
    }
  }

  public final ProtilesLoadingData getLoadingData() {
    return loadingData;
  }
}
