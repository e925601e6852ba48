package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLSavedCollectionFeedUnitDeserializer.class)
@JsonSerialize(using = GraphQLSavedCollectionFeedUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLSavedCollectionFeedUnit extends GeneratedGraphQLSavedCollectionFeedUnit
    implements FeedUnit, ScrollableItemListFeedUnit<SavedCollectionFeedUnitItemViewModel> {
  /**
   * When the unit was fetched; -1 until the feed loader stamps it. Not part of the JSON.
   */
  @JsonIgnore
  private long fetchTimeMs = -1;

  /**
   * One view model per item, in item order; built on first use unless a builder gave them.
   * Client state, not part of the JSON.
   */
  @JsonIgnore
  @Nullable
  private ImmutableList<SavedCollectionFeedUnitItemViewModel> itemViewModels;

  @JsonIgnore
  private int visibleItemPosition;

  public GraphQLSavedCollectionFeedUnit() {
    super();
  }

  protected GraphQLSavedCollectionFeedUnit(Parcel parcel) {
    super(parcel);
  }

  public GraphQLSavedCollectionFeedUnit(GraphQLSavedCollectionFeedUnit$Builder builder) {
    super(builder);
    this.itemViewModels = builder.itemViewModels;
    this.fetchTimeMs = builder.fetchTimeMs;
  }

  @Override
  public GraphQLObjectType getType() {
    return getObjectType();
  }

  @Override
  public long getFetchTimeMs() {
    return this.fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  @JsonIgnore
  @Override
  public synchronized ImmutableList<SavedCollectionFeedUnitItemViewModel> getItemViewModels() {
    if (itemViewModels == null) {
      ImmutableList.Builder<SavedCollectionFeedUnitItemViewModel> builder = ImmutableList.builder();
      if (getItemsList() != null) {
        for (GraphQLSavedCollectionFeedUnitItem item : getItemsList()) {
          if (item != null) {
            builder.add(new SavedCollectionFeedUnitItemViewModel(item));
          }
        }
      }
      itemViewModels = builder.build();
    }
    return itemViewModels;
  }

  /**
   * The items as the pages show them: their view models.
   */
  @JsonIgnore
  @Override
  public ImmutableList<SavedCollectionFeedUnitItemViewModel> getItems() {
    return getItemViewModels();
  }

  /**
   * The row under the items leads where the unit's first action link points; null when the unit
   * has no action link.
   */
  @JsonIgnore
  @Override
  @Nullable
  public ItemListFeedUnit.ItemListSeeAllModel getSeeAllModel() {
    ImmutableList<GraphQLStoryActionLink> actionLinks = getSavedActionLinks();
    if (actionLinks == null || actionLinks.isEmpty() || actionLinks.get(0) == null) {
      return null;
    }
    GraphQLStoryActionLink actionLink = actionLinks.get(0);
    return new ItemListFeedUnit.ItemListSeeAllModel(actionLink.getTitle(), actionLink.getUrl());
  }

  /**
   * The unit's tracking data as a JSON array, the form logging sends; empty when there is none.
   */
  @JsonIgnore
  public ArrayNode getTrackingCodes() {
    ArrayNode trackingCodes = new ArrayNode(JsonNodeFactory.instance);
    if (getTracking() != null) {
      trackingCodes.add(getTracking());
    }
    return trackingCodes;
  }

  @JsonIgnore
  @Override
  public long getCreationTime() {
    return 0;
  }

  @JsonIgnore
  @Override
  public String getUnitId() {
    return getCacheId();
  }

  @JsonIgnore
  @Override
  public int getVisibleItemPosition() {
    return visibleItemPosition;
  }

  @JsonIgnore
  @Override
  public void setVisibleItemPosition(int position) {
    this.visibleItemPosition = position;
  }
}
