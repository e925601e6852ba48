/*
 * Wraps a list of profile nodes for a trending-entities connection. Jackson fills nodes from the
 * nodes key, the Parcel constructor and writeToParcel carry it as a list, and accept lets a
 * visitor walk it. A default-constructed connection holds an empty list rather than null.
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

public abstract class GeneratedGraphQLTrendingEntitiesConnection implements Parcelable, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLTrendingEntitiesConnection>
      CREATOR = new GeneratedGraphQLTrendingEntitiesConnection$1();

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance gets the same static map.
    return GraphQLTrendingEntitiesConnectionDeserializer.fieldsByJsonName;
  }

  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<GraphQLProfile> nodes;

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TrendingEntitiesConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The list is visited only when visitModel returns true, and afterVisitModel follows in
      // either case.
      visitor.visitListField("nodes", "nodes", nodes, this);

    }
    visitor.afterVisitModel(this);
  }


  public GeneratedGraphQLTrendingEntitiesConnection() {
    nodes = ImmutableList.of();

  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  protected GeneratedGraphQLTrendingEntitiesConnection(Parcel source) {
    // readArrayList rebuilds the list that writeList wrote, loading its elements with
    // GraphQLProfile's class loader, and the helper then makes it immutable.
    nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLProfile.class.getClassLoader()));

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(nodes);
  }

}
