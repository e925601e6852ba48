/*
 * A feed unit model whose only data is a fetch time, which it carries through JSON, flatbuffers
 * and parcels; its type is fixed, and its cache id, debug info and tracking info are always null.
 * Flatbuffer reads and writes both use slot 0 with -1 as the default, so an unset time reads back
 * as -1. Parceling keeps no data at all.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;

@JsonDeserialize(using = FindPagesFeedUnitDeserializer.class)
@JsonSerialize(using = FindPagesFeedUnitSerializer.class)

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class FindPagesFeedUnit implements FeedUnit {
  @JsonProperty("__type__") public final GraphQLObjectType type = new GraphQLObjectType("FindPagesFeedUnit");@JsonProperty("fetchTimeMs") protected long fetchTimeMs = -1;
  public long getFetchTimeMs() {
    return this.fetchTimeMs;
  }
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }
  public String getCacheId() {
    return null;
  }
  public GraphQLObjectType getType() {
    return type;
  }
  public String getDebugInfo() {
    return null;
  }
  public String getTrackingInfo() {
    return null;
  }
  public void readFromBuffer(ByteBuffer bb, int position) {
    this.fetchTimeMs = FlatBuffer.getLong(bb, position, 0, -1L);
  }

  public int writeToBuffer(FlatBufferBuilder flatBufferBuilder) {
    // Reserves one field slot; index 0 is the same slot readFromBuffer reads.
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addLong(0, getFetchTimeMs(), -1L);
    return flatBufferBuilder.endObject();
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Writes nothing, so fetchTimeMs is lost across a parcel, and CREATOR hands back a unit with -1.
   */
  public void writeToParcel(Parcel parcel, int flags) {
  }


  public static final Parcelable.Creator<FindPagesFeedUnit> CREATOR = new FindPagesFeedUnit$1();
  public FindPagesFeedUnit() {
  }

}
