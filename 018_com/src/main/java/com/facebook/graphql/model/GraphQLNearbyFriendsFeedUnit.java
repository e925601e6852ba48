/*
 * A nearby-friends feed unit that adds a fetch time, a fixed object type and two client-side flags
 * to its generated base. It can be restored from JSON, from an Android Parcel or from a flat
 * buffer. After a flat-buffer read, postProcess links each entry of getItems back to this unit.
 * The parcel carries the postprocessed flag after the base data, while the flat buffer stores the
 * base table in slot 0 and the fetch time in slot 1.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.Postprocessable;
import com.facebook.common.parcels.ParcelUtil;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;

@JsonDeserialize(using = GraphQLNearbyFriendsFeedUnitDeserializer.class)
@JsonSerialize(using = GraphQLNearbyFriendsFeedUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLNearbyFriendsFeedUnit extends GeneratedGraphQLNearbyFriendsFeedUnit
    implements Postprocessable, FeedUnit {
  private boolean impressionLogged;

  @JsonProperty("__type__")
  protected final GraphQLObjectType type = new GraphQLObjectType(GraphQLObjectType.ObjectType.NearbyFriendsFeedUnit);

  /**
   * -1 means no fetch time is known; it is also the default used when the flat buffer is written
   * and read, so an unset value round-trips unchanged.
   */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1L;

  @JsonIgnore
  private boolean postprocessed;

  public GraphQLNearbyFriendsFeedUnit() {
  }

  protected GraphQLNearbyFriendsFeedUnit(final Parcel p) {
    super(p);
    // Read after super has consumed its part of the parcel, mirroring writeToParcel, which writes
    // this flag last.
    postprocessed = ParcelUtil.readBoolean(p);
  }

  @Override
  public void initFromBuffer(final ByteBuffer buf, final int offset) {
    super.initFromBuffer(buf, FlatBuffer.getReference(buf, offset, 0));
    // Slot 1 falls back to -1 when absent, matching the default passed to addLong when the buffer
    // is built.
    this.fetchTimeMs = FlatBuffer.getLong(buf, offset, 1, -1L);
    postProcess();
  }

  @Override
  public int appendToBuilder(final FlatBufferBuilder builder) {
    int offset = super.appendToBuilder(builder);

    // Slot 0 holds the superclass data, slot 1 the fetch time.
    builder.startObject(2);
    builder.addReference(0, offset);
    builder.addLong(1, fetchTimeMs, -1L);

    return builder.endObject();
  }

  @Override
  public void writeToParcel(final Parcel out, final int flags) {
    super.writeToParcel(out, flags);
    ParcelUtil.writeBoolean(out, postprocessed);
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
  public void setFetchTimeMs(final long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  public String getFeedUnitString() {
    return null;
  }

  @JsonIgnore
  public boolean isPostprocessed() {
    return postprocessed;
  }

  @JsonIgnore
  public void markPostprocessed() {
    postprocessed = true;
  }

  @Override
  public void postProcess() {
    // A null items list means there is nothing to link; otherwise each item receives this unit
    // through populateItems.
    if (getItems() != null) {
      for (GraphQLNearbyFriendsFeedUnitItem item : getItems()) {
        item.populateItems(this);
      }
    }
  }

  /**
   * Whether this unit's impression has been logged; client state, not parcelled or serialized.
   */
  @JsonIgnore
  public boolean isImpressionLogged() {
    return impressionLogged;
  }

  @JsonIgnore
  public void markImpressionLogged() {
    impressionLogged = true;
  }
}
