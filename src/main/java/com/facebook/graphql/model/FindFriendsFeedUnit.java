package com.facebook.graphql.model;

import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * The feed unit that asks the viewer to find friends. It carries no server data: only its type
 * and when it was put into the feed. It has no id, so the feed cache does not keep it.
 */
@JsonDeserialize(using = FindFriendsFeedUnitDeserializer.class)
@JsonSerialize(using = FindFriendsFeedUnitSerializer.class)
public class FindFriendsFeedUnit implements FeedUnit, Flattenable {
  @JsonProperty("__type__")
  GraphQLObjectType type = new GraphQLObjectType("FindFriendsFeedUnit");

  /** When the unit was fetched, in milliseconds; -1 while unknown. */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1L;

  public FindFriendsFeedUnit() {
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
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  @Override
  public String getCacheId() {
    return null;
  }

  @Override
  public String getDebugInfo() {
    return null;
  }

  /** Slot 0 holds the fetch time. */
  public int flatten(FlatBufferBuilder builder) {
    builder.startObject(1);
    builder.addLong(0, fetchTimeMs, -1L);
    return builder.endObject();
  }

  public void initFromMutableFlatBuffer(MutableFlatBuffer buffer, int position) {
    fetchTimeMs = buffer.getLong(position, 0, -1L);
  }
}
