/*
 * Models a connection whose content is a list of GraphQLSupportedTimelineCollectionsEdge under the
 * JSON key "edges", not "nodes". It offers the edges to a visitor and supports shallow cloning and
 * Android parceling. The default constructor gives an empty edge list. CREATOR calls the Parcel
 * constructor, which reads back the one list that writeToParcel writes.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import lombok.SneakyThrows;

public abstract class GeneratedGraphQLSupportedTimelineCollectionsConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  @javax.annotation.Nullable
  @JsonProperty("edges")
  public final ImmutableList<GraphQLSupportedTimelineCollectionsEdge> edges;

  @javax.annotation.Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The map comes from the deserializer's FIELD_MAP and is shared by all instances, not built
    // for each one.
    return GraphQLSupportedTimelineCollectionsConnectionDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.SupportedTimelineCollectionsConnection; 
  }

  /**
   * The edges are offered only after visitModel approves this model, and afterVisitModel closes
   * the visit in every case.
   */
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * An empty list here means callers can iterate a default instance without checking for null.
   */
  public GeneratedGraphQLSupportedTimelineCollectionsConnection() {
    edges = ImmutableList.of();
  }

  @SneakyThrows
  @Override
  public Object clone() {
    return super.clone();
  }

  // Parcelable implementation

  public static final Parcelable.Creator<GraphQLSupportedTimelineCollectionsConnection> CREATOR =
      new GeneratedGraphQLSupportedTimelineCollectionsConnection$1();

  protected GeneratedGraphQLSupportedTimelineCollectionsConnection(Parcel in) {
    // The edge class's loader lets the Parcel rebuild each element. The result becomes immutable
    // to match the final field type.
    edges = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLSupportedTimelineCollectionsEdge.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The edge list is the only value in this parcel, so the read side consumes exactly one list.
    dest.writeList(edges);
  }
}
