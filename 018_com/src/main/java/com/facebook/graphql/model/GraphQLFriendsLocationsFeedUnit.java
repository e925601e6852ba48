/*
 * A feed unit listing friends' locations, which adds feed-side state to the generated model: a
 * visible scroll position, a fetch time, a lazily built tracking array and cached item view
 * models. postProcess gives each location item a back reference to this unit, and readFromBuffer
 * calls it after loading, so items restored from a buffer are bound as well. This class's
 * FlatBuffer table wraps the parent's: slot 0 references the table written by the parent's pack,
 * and slot 1 holds fetchTimeMs with a default of -1. getItemViewModels keeps only items in the
 * visible categories and caches the result.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.Postprocessable;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.graphql.enums.GraphQLFriendLocationCategory;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.nio.ByteBuffer;
import java.util.List;

import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLFriendsLocationsFeedUnitDeserializer.class)
@JsonSerialize(using = GraphQLFriendsLocationsFeedUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLFriendsLocationsFeedUnit extends GeneratedGraphQLFriendsLocationsFeedUnit implements Postprocessable, FeedUnit, ItemListFeedUnitItemViewModel, ScrollableItemListFeedUnit<FriendsLocationsFeedUnitItemViewModel> {
  /**
   * Only items in these two categories become view models. Items in any other category, or with no
   * category, are dropped.
   */
  @JsonIgnore
  private static final ImmutableSet<GraphQLFriendLocationCategory> visibleCategories =
      ImmutableSet.of(
          GraphQLFriendLocationCategory.PRESENCE,
          GraphQLFriendLocationCategory.APPROXIMATE_LOCATION);

  /**
   * Serialized under the key __type__ and fixed as FriendsLocationsFeedUnit for every instance.
   */
  @JsonProperty("__type__")
  protected final GraphQLObjectType type =
      new GraphQLObjectType(GraphQLObjectType.ObjectType.FriendsLocationsFeedUnit);

  @JsonIgnore
  private int position;

  @JsonIgnore
  private ArrayNode itemsArrayNode;

  @JsonIgnore
  private ImmutableList<FriendsLocationsFeedUnitItemViewModel> cachedItemViewModels = null;

  /**
   * -1 means no fetch time is set. readFromBuffer and pack use the same -1 default.
   */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1L;

  public GraphQLFriendsLocationsFeedUnit() {
  }

  protected GraphQLFriendsLocationsFeedUnit(Parcel source) {
    // Only the parent restores state from the Parcel. This class's own fields keep their initial
    // values, which leaves fetchTimeMs at -1.
    super(source);
  }

  @Override
  public GraphQLObjectType getType() {
    return type;
  }

  @Override
  public long getFetchTimeMs() {
    return fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTime) {
    fetchTimeMs = fetchTime;
  }

  public String getTitleText() {
    // No title text is given here; the list title comes from getItemListTitle instead.
    return null;
  }

  @Override
  public void postProcess() {
    if (getFriendsLocationsItems() != null) {
      for (GraphQLFriendLocationFeedUnitItem item : getFriendsLocationsItems()) {
        // Every item gets a back reference to this unit. readFromBuffer also runs this after a
        // buffer load.
        item.bindFeedUnit(this);
      }
    }
  }

  @Override
  public void setVisibleItemPosition(int position) {
    this.position = position;
  }

  @Override
  public int getVisibleItemPosition() {
    return position;
  }

  @Override
  public String getUnitId() {
    // The unit id is the cache id.
    return getCacheId();
  }

  @Override
  public List<FriendsLocationsFeedUnitItemViewModel> getItemViewModels() {
    // Once a cache exists it is returned even when it is empty, so an empty or null item list is
    // checked only once.
    if (cachedItemViewModels != null) {
      return cachedItemViewModels;
    }
    ImmutableList.Builder<FriendsLocationsFeedUnitItemViewModel> builder = ImmutableList.builder();
    if (getFriendsLocationsItems() != null && !getFriendsLocationsItems().isEmpty()) {
      for (GraphQLFriendLocationFeedUnitItem itemNode : getFriendsLocationsItems()) {
        // For example, items with the categories PRESENCE, another category and
        // APPROXIMATE_LOCATION yield two view models, in that order.
        if (visibleCategories.contains(itemNode.getLocationCategory())) {
          builder.add(new FriendsLocationsFeedUnitItemViewModel(itemNode));
        }
      }
    }
    cachedItemViewModels = builder.build();
    return cachedItemViewModels;
  }

  public GraphQLTextWithEntities getItemListTitle() {
    return getTitle();
  }

  public long getItemListFetchTimeMs() {
    return fetchTimeMs;
  }

  public List getItemsCopy() {
    if (getFriendsLocationsItems() == null) {
      return ImmutableList.of();
    }
    // Returns a snapshot the caller cannot alter. Null items give an empty list, not null.
    return ImmutableList.copyOf(getFriendsLocationsItems());
  }

  @Override
  public ItemListFeedUnit.ItemListSeeAllModel getSeeAllModel() {
    // This unit has no see-all model.
    return null;
  }

  @Override
  public ArrayNode getTrackingNodes() {
    ensureJsonNode();
    return itemsArrayNode;
  }

  @Override
  @Nullable
  public SponsoredImpression getSponsoredImpression() {
    return null;
  }

  private void ensureJsonNode() {
    if (itemsArrayNode == null) {
      // Built on first use as a one-element array that wraps getTracking(), and reused after that.
      itemsArrayNode = new ArrayNode(JsonNodeFactory.instance);
      itemsArrayNode.add(getTracking());
    }
  }

  @Override
  public void readFromBuffer(ByteBuffer b, int i) {
    // Slot 0 of this table holds the offset of the parent's table, so the parent reads from there
    // and not from i.
    super.readFromBuffer(b, FlatBuffer.getReference(b, i, 0));
    // A missing slot gives -1, which matches the field's default of "no fetch time set".
    fetchTimeMs = FlatBuffer.getLong(b, i, 1, -1L);
    // Items are bound again because the load replaced them.
    postProcess();
  }

  @Override
  public int pack(FlatBufferBuilder fbb) {
    // The parent's table must be finished before this table opens, since FlatBuffers cannot nest
    // an open table.
    int offset = super.pack(fbb);

    fbb.startObject(2);
    fbb.addReference(0, offset);
    // -1 is given as the default on both pack and read, so a value of -1 reads back as -1 whether
    // or not the builder stores it.
    fbb.addLong(1, fetchTimeMs, -1L);

    return fbb.endObject();
  }
}
