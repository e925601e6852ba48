/*
 * Wraps one protile section's GraphQL data and derives display values from it. Title, subtitle,
 * footer and icon come from the section, while items, paging info and ids come from its first
 * view. Items and page info start from that view's item connection and grow as appendItems adds
 * later batches. updateFriendshipStatus rebuilds the list as a new immutable copy, replacing each
 * matching item with an updated copy. Load state and item offset are plain mutable fields that
 * callers set while items load.
 */
package com.facebook.timeline.protiles.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLProfileTileSectionType;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileItemFieldsModel;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$Builder;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileSectionFieldsModel;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileViewFieldsModel;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * View model for a Protile section.
 */
public class ProtileModel {

  private final FetchProtilesGraphQLModels$ProtileSectionFieldsModel sectionModel;
  /**
   * Replaced by each appended batch, so it always describes the most recent page; it stays null if
   * the first view has no item connection.
   */
  private FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel pageInfo;
  @Nullable
  private ImmutableList<FetchProtilesGraphQLModels$ProtileItemFieldsModel> items;
  private ProtileStyle style;

  // Transient data that changes while loading.
  private ProtileModel$ItemLoadState loadState = ProtileModel$ItemLoadState.LOADING;
  /**
   * Only stored and returned here; this class never changes it on its own.
   */
  private int itemOffset = 0;

  public ProtileModel(
      FetchProtilesGraphQLModels$ProtileSectionFieldsModel sectionModel,
      ProtileStyle style) {
    // A null section fails at construction with a NullPointerException rather than on first use.
    Preconditions.checkNotNull(sectionModel);
    this.sectionModel = sectionModel;
    this.style = style;

    // Only the first view seeds the items; any other views in the connection are ignored here and
    // by the id getters.
    FetchProtilesGraphQLModels$ProtileViewFieldsModel view = getFirstViewModel();
    if (view != null && view.getProfileTileItems() != null) {
      items = view.getProfileTileItems().getNodes();
      pageInfo = view.getProfileTileItems().getPageInfo();
    }
  }

  @Nullable
  public final GraphQLProfileTileSectionType getSectionType() {
    return sectionModel.getProfileTileSectionType();
  }

  @Nullable
  public final Uri getIconUri() {
    // Both the icon image and its URI string must be present, or the result is null.
    return sectionModel.getIconImage() != null && sectionModel.getIconImage().getUri() != null
        ? Uri.parse(sectionModel.getIconImage().getUri())
        : null;
  }

  @Nullable
  public final String getTitle() {
    return sectionModel.getTitle() == null ? null : sectionModel.getTitle().getText();
  }

  @Nullable
  public final String getSubtitle() {
    return sectionModel.getSubtitle() == null ? null : sectionModel.getSubtitle().getText();
  }

  @Nullable
  public final String getFooter() {
    return sectionModel.getFooter() == null ? null : sectionModel.getFooter().getText();
  }

  @Nullable
  public final String getViewId() {
    FetchProtilesGraphQLModels$ProtileViewFieldsModel view = getFirstViewModel();
    return view == null ? null : view.getId();
  }

  @Nullable
  public final String getViewMediasetId() {
    FetchProtilesGraphQLModels$ProtileViewFieldsModel view = getFirstViewModel();
    return view != null && view.getViewMediaset() != null ? view.getViewMediaset().getId() : null;
  }

  @Nullable
  public final ImmutableList<FetchProtilesGraphQLModels$ProtileItemFieldsModel> getItems() {
    return items;
  }

  @Nullable
  public final FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel getPageInfo() {
    return pageInfo;
  }

  public final void appendItems(FetchProtilesGraphQLModels$ProtileViewFieldsModel view) {
    // A null view, or one without an item connection, leaves items and page info untouched.
    if (view != null && view.getProfileTileItems() != null) {
      // Existing items come first and the new nodes follow in order, so 6 held items plus a batch
      // of 4 give a list of 10.
      ImmutableList.Builder<FetchProtilesGraphQLModels$ProtileItemFieldsModel> newItems = ImmutableList.builder();
      if (items != null) {
        newItems.addAll(items);
      }
      newItems.addAll(view.getProfileTileItems().getNodes());
      items = newItems.build();
      pageInfo = view.getProfileTileItems().getPageInfo();
    }
  }

  public final int getItemOffset() {
    return itemOffset;
  }

  public final void setItemOffset(int itemOffset) {
    this.itemOffset = itemOffset;
  }

  public final ProtileModel$ItemLoadState getLoadState() {
    return loadState;
  }

  public final void setLoadState(ProtileModel$ItemLoadState loadState) {
    this.loadState = loadState;
  }

  public final ProtileStyle getStyle() {
    return style;
  }

  /**
   * Updates the friendship status of the item whose node has the given id.
   */
  public final void updateFriendshipStatus(String userId, GraphQLFriendshipStatus status) {
    // Does nothing when there are no items.
    if (items != null) {
      ImmutableList.Builder<FetchProtilesGraphQLModels$ProtileItemFieldsModel> newItems = ImmutableList.builder();
      for (FetchProtilesGraphQLModels$ProtileItemFieldsModel item : items) {
        // Every item whose node id equals userId is replaced, not just the first one. Items
        // without a node or an id are kept as they are.
        if (item.getNode() != null && item.getNode().getId() != null &&
            item.getNode().getId().equals(userId)) {
          // Copies the item and its node with only the friendship status changed, so the rest of
          // the item keeps its data.
          FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder builder =
              FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder.from(item)
                  .setNode(FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$Builder.from(item.getNode())
                      .setFriendshipStatus(status)
                      .build());
          newItems.add(builder.build());
        } else {
          newItems.add(item);
        }
      }

      // The list keeps its length and order; only the matched entries are new objects.
      items = newItems.build();
    }
  }


  private FetchProtilesGraphQLModels$ProtileViewFieldsModel getFirstViewModel() {
    FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel views = sectionModel.getProfileTileViews();
    // Returns null when the section has no views connection or its node list is empty.
    return views != null && !views.getNodes().isEmpty()
        ? views.getNodes().get(0) : null;
  }
}
