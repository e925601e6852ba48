/*
 * Adds null-safe accessors and a shared EMPTY instance on top of the generated seen-by connection.
 * getPageInfo2 and getNodes2 never return null: missing page info becomes a new GraphQLPageInfo,
 * and missing nodes become an empty immutable list.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

@JsonDeserialize(using = GraphQLSeenByConnectionDeserializer.class)
@JsonSerialize(using = GraphQLSeenByConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLSeenByConnection extends GeneratedGraphQLSeenByConnection{

  /**
   * One instance built with the no-argument constructor and shared by every caller.
   */
  public static final GraphQLSeenByConnection EMPTY = new GraphQLSeenByConnection();

  public GraphQLSeenByConnection() {
    super();
  }

  protected GraphQLSeenByConnection(Parcel in) {
    super(in);
  }

  public GraphQLPageInfo getPageInfo2() {
    // When page info is absent, each call builds a fresh object, so two calls do not return the
    // same instance.
    return (getPageInfo() == null) ? new GraphQLPageInfo () : getPageInfo();
  }

  /**
   * Reads the base getter directly, bypassing any override of getNodes.
   */
  public ImmutableList<GraphQLActor> getNodes2() {
    return (super.getNodes() == null) ? ImmutableList.<GraphQLActor>of() : super.getNodes();
  }

}
