/*
 * Represents a page's TV airings as an int count plus a list of GraphQLTVAiringsForPageEdge. The
 * count and the list are read from separate JSON keys, so the code never checks them against each
 * other. Visiting, cloning and parceling all handle both fields. The parcel layout is an int
 * followed by a list, and writer and reader must keep that order.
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

public abstract class GeneratedGraphQLTVAiringsForPageConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * The number of airings for this page
   */
  @JsonProperty("count")
  public final int count;

  @javax.annotation.Nullable
  @JsonProperty("edges")
  public final ImmutableList<GraphQLTVAiringsForPageEdge> edges;

  @javax.annotation.Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTVAiringsForPageConnectionDeserializer.sFieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.TVAiringsForPageConnection; 
  }

  /**
   * The count is visited before the edges, both only when visitModel returns true, and
   * afterVisitModel always runs.
   */
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * A default instance reports zero airings and an empty edge list.
   */
  public GeneratedGraphQLTVAiringsForPageConnection() {
    count = 0;
    edges = ImmutableList.of();
  }

  @SneakyThrows
  @Override
  public Object clone() {
    return super.clone();
  }

  // Parcelable implementation

  public static final Parcelable.Creator<GraphQLTVAiringsForPageConnection> CREATOR =
      new GeneratedGraphQLTVAiringsForPageConnection$1();

  /**
   * The int has to be read first because writeToParcel writes it first. Reading the list first
   * would misread the parcel data.
   */
  protected GeneratedGraphQLTVAiringsForPageConnection(Parcel in) {
    count = in.readInt();
    edges = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLTVAiringsForPageEdge.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing count before edges fixes the parcel layout that the Parcel constructor depends on.
    dest.writeInt(count);
    dest.writeList(edges);
  }
}
