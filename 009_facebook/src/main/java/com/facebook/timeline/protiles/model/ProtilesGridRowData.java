package com.facebook.timeline.protiles.model;

import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileItemFieldsModel;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Helper model that stores data to render a row within a grid item.
 */
public class ProtilesGridRowData {

  private final ProtileModel rowModel;
  private final ProtilesGridRowData$ViewType viewType;
  private final List<FetchProtilesGraphQLModels$ProtileItemFieldsModel> items;

  /**
   * Holds the parent model, the row view type and at most three item nodes.
   */
  public ProtilesGridRowData(
      ProtileModel rowModel,
      ProtilesGridRowData$ViewType viewType,
      List<FetchProtilesGraphQLModels$ProtileItemFieldsModel> items) {
    // A null model or list throws NullPointerException, and more than three items throws
    // IllegalArgumentException. The list is kept as given, so later changes by the caller show
    // through.
    this.rowModel = Preconditions.checkNotNull(rowModel);
    this.viewType = viewType;
    this.items = Preconditions.checkNotNull(items);
    Preconditions.checkArgument(items.size() <= 3);
  }

  public final ProtileModel getModel() {
    return rowModel;
  }

  public final ProtilesGridRowData$ViewType getViewType() {
    return viewType;
  }

  public final List<FetchProtilesGraphQLModels$ProtileItemFieldsModel> getItems() {
    return items;
  }
}
