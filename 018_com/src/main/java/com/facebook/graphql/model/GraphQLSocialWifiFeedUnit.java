/*
 * Extends the generated social wifi feed unit with feed-side state: a fetch time, a lazily built
 * tracking array, postprocessed and impression flags, and back-links from each item to this unit.
 * postProcess and readFlatBuffer both call linkItems so that items get the link on either path.
 * The flat buffer nests the generated base as a table referenced from slot 0 and stores
 * fetchTimeMs in slot 1. Of these extra fields only fetchTimeMs is written to the buffer. Title
 * and items are exposed again under the feed interfaces' names.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.Postprocessable;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

import java.nio.ByteBuffer;
import java.util.List;

@JsonDeserialize(using = GraphQLSocialWifiFeedUnitDeserializer.class)
@JsonSerialize(using = GraphQLSocialWifiFeedUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLSocialWifiFeedUnit extends GeneratedGraphQLSocialWifiFeedUnit
    implements Postprocessable, FeedTrackable, ItemListFeedUnit {
  private boolean impressionLogged;

  /**
   * Built on the first getJsonTree call and then cached, so later changes to tracking are not
   * reflected.
   */
  @JsonIgnore
  private ArrayNode jsonTree;
  @JsonIgnore
  private boolean postprocessed;
  /**
   * -1 means no fetch time was set. The same -1 is passed as the default to both addLong and
   * getLong, so the two sides agree on the unset value.
   */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1L;

  public GraphQLSocialWifiFeedUnit() {
    super();
  }

  protected GraphQLSocialWifiFeedUnit(Parcel in) {
    super(in);
  }

  public GraphQLTextWithEntities getTextWithEntities() {
    return getSocialWifiTitle();
  }

  /**
   * Fixed at 0 for every instance.
   */
  public long getSortKey() {
    return 0;
  }

  public List<GraphQLSocialWifiFeedUnitItem> getItems2() {
    return getSocialWifiItems();
  }

  @Override
  public ItemListFeedUnit.ItemListSeeAllModel getSeeAllModel() {
    return null;
  }

  @Override
  public GraphQLObjectType getType() {
    // Builds a new wrapper on each call.
    return new GraphQLObjectType(getModelObjectType());
  }

  @Override
  public long getFetchTimeMs() {
    return fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  public String getSubtitle() {
    return null;
  }

  public ArrayNode getJsonTree() {
    ensureJsonTree();
    return jsonTree;
  }

  /**
   * The resulting array has one element, the tracking value, and is created only once.
   */
  private void ensureJsonTree() {
    if (jsonTree == null) {
      jsonTree = new ArrayNode(JsonNodeFactory.instance);
      jsonTree.add(getTracking());
    }
  }

  /**
   * Sets each item's feed unit to this. A null item list is skipped, and a repeat call only sets
   * the same link again.
   */
  public void linkItems() {
    if (getSocialWifiItems() != null) {
      for (GraphQLSocialWifiFeedUnitItem socialWifiFeedUnitItem : getSocialWifiItems()) {
        socialWifiFeedUnitItem.setFeedUnit(this);
      }
    }
  }

  /**
   * The unit carries no creation time.
   */
  @Override
  public long getCreationTime() {
    return 0;
  }

  @Override
  public void postProcess() {
    // Only links items. It does not call markPostprocessed, so setting that flag is left to the
    // caller.
    linkItems();
  }

  @JsonIgnore
  public boolean isPostprocessed() {
    return postprocessed;
  }

  @JsonIgnore
  public void markPostprocessed() {
    postprocessed = true;
  }

  public void readFlatBuffer(ByteBuffer byteBuffer, int bbPosition) {
    // The base fields are read from the nested table referenced in slot 0, then the fetch time
    // with -1 as the default. linkItems then gives buffer-read items the same back-link that JSON
    // input gets in postProcess.
    super.loadFromBuffer(byteBuffer, FlatBuffer.getReference(byteBuffer, bbPosition, 0));
    fetchTimeMs = FlatBuffer.getLong(byteBuffer, bbPosition, 1, -1L);
    linkItems();
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The base table is built before startObject, and only its offset goes into slot 0.
    int superOffset = super.writeToBuffer(flatBufferBuilder);
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addReference(0, superOffset);
    flatBufferBuilder.addLong(1, fetchTimeMs, -1L);
    return flatBufferBuilder.endObject();
  }

  /**
   * Whether this unit's impression has been logged; client state, not parcelled or serialized.
   */
  @JsonIgnore
  public boolean isImpressionLogged() {
    return impressionLogged;
  }

  /**
   * One-way: nothing shown here clears the flag again.
   */
  @JsonIgnore
  public void markImpressionLogged() {
    impressionLogged = true;
  }
}
