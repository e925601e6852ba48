/*
 * Discovery feed unit model that serves FeedUnit: it exposes its object type, cache id, debug info
 * and a settable fetch time.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLDiscoveryFeedUnitDeserializer.class)
public class GraphQLDiscoveryFeedUnit extends GeneratedGraphQLDiscoveryFeedUnit implements FeedUnit {
  /**
   * When the unit was fetched; -1 until the feed loader stamps it. The serializer writes it.
   */
  @JsonIgnore
  long fetchTimeMs = -1;

  public GraphQLDiscoveryFeedUnit() {
    super();
  }

  public GraphQLDiscoveryFeedUnit(Parcel parcel) {
    super(parcel);
  }

  public GraphQLDiscoveryFeedUnit(GeneratedGraphQLDiscoveryFeedUnit$Builder builder) {
    super(builder);
  }

  /**
   * Returns the raw type; getType wraps the same value.
   */
  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return getObjectType();
  }

  @Override
  public GraphQLObjectType getType() {
    // Builds a new wrapper on every call, so two calls never return the same instance.
    return new GraphQLObjectType(getObjectType());
  }

  @Override
  public long getFetchTimeMs() {
    return this.fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    // Accepts any value, including the -1 default.
    this.fetchTimeMs = fetchTimeMs;
  }

  /**
   * Reads the inherited field directly; the discovery deserializer fills it from cache_id.
   */
  @Override
  public String getCacheId() {
    return this.cacheId;
  }

  @Override
  public String getDebugInfo() {
    // Filled from debug_info by the deserializer.
    return this.debugInfo;
  }
}
