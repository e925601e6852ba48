/*
 * A feed unit model that takes its JSON fields from the generated superclass and adds a fetch time
 * that lives outside the JSON, set through setFetchTimeMs. Jackson is bound to the matching
 * deserializer and serializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLFindPagesFeedUnitDeserializer.class)
@JsonSerialize(using = GraphQLFindPagesFeedUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLFindPagesFeedUnit extends GeneratedGraphQLFindPagesFeedUnit implements FeedUnit {
  /**
   * When the unit was fetched; -1 until the feed loader stamps it. Not part of the JSON.
   */
  @JsonIgnore
  private long fetchTimeMs = -1;

  public GraphQLFindPagesFeedUnit() {
    super();
  }

  protected GraphQLFindPagesFeedUnit(Parcel parcel) {
    super(parcel);
  }

  public GraphQLFindPagesFeedUnit(GraphQLFindPagesFeedUnit$Builder builder) {
    super(builder);
  }

  /**
   * Reports as the FeedUnit type the objectType that the deserializer fills from the "__type__"
   * key.
   */
  @Override
  public GraphQLObjectType getType() {
    return getObjectType();
  }

  /**
   * Plain field access. The value is not among the pairs GraphQLFindPagesFeedUnitSerializer
   * writes.
   */
  @Override
  public long getFetchTimeMs() {
    return this.fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }
}
