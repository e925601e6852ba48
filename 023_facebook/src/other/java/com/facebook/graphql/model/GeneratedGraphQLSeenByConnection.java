/*
 * Holds a seen-by connection made of a count, a list of GraphQLActor nodes and a GraphQLPageInfo.
 * The object can be parcelled, walked by a GraphQLModelVisitor and mapped to JSON through its
 * deserializer's field map. The Parcel constructor reads count, then nodes, then pageInfo, the
 * same order writeToParcel writes them, so the two must change together.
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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLSeenByConnection implements Parcelable, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLSeenByConnection> CREATOR = new GeneratedGraphQLSeenByConnection$1();
  @JsonProperty("count")
  public final int count;
  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<GraphQLActor> nodes;
  @JsonProperty("page_info")
  @Nullable
  public final GraphQLPageInfo pageInfo;

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, so every instance shares the same map object.
    return GraphQLSeenByConnectionDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.SeenByConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false all three fields are skipped, and afterVisitModel still runs.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
      visitor.visitListField("nodes", "nodes", nodes, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLSeenByConnection() {
    this.count = 0;
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  protected GeneratedGraphQLSeenByConnection(Parcel parcel) {
    // Example layout: a count of 3 comes first as an int, then the list from writeList, then
    // pageInfo from writeParcelable. Reading them in any other order would misread the bytes.
    count = parcel.readInt();
    nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActor.class.getClassLoader()));
    pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeList(nodes);
    // A null pageInfo is written as a null marker, and readParcelable returns null for it.
    parcel.writeParcelable(pageInfo, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
