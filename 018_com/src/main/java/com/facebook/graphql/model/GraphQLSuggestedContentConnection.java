/*
 * Wraps a list of GraphQLStoryAttachment nodes. Jackson handles it through the named deserializer
 * and serializer, and getJsonFields hands out that deserializer's jsonFieldMap. accept walks a
 * GraphQLModelVisitor into each node. Android parcels the list with writeList and rebuilds it
 * through the Parcel constructor, which CREATOR calls.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLSuggestedContentConnectionDeserializer.class)
@JsonSerialize(using = GraphQLSuggestedContentConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLSuggestedContentConnection implements Parcelable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("nodes")
  @Nullable
  public ImmutableList<GraphQLStoryAttachment> nodes;


  @Nullable
  public ImmutableList<GraphQLStoryAttachment> getNodes() {
    return nodes;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLSuggestedContentConnectionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.SuggestedContentConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (getNodes() != null) {
        // Each node is cast to GraphQLVisitableModel before its accept is called. The children are
        // skipped when visitModel returns false, but afterVisitModel still runs.
        for (GraphQLStoryAttachment node : getNodes()) {
          ((GraphQLVisitableModel) node).accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  // Object methods //

  public GraphQLSuggestedContentConnection() {
    // Starts as an empty list rather than null, so a fresh instance gives the visitor zero nodes.
    this.nodes = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      // This is a shallow copy, so the clone shares the same nodes list object.
      return super.clone();
    } catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Parcelable methods //

  GraphQLSuggestedContentConnection(Parcel parcel) {
    // The list is read back with the class loader of GraphQLStoryAttachment and turned into an
    // ImmutableList to match the field type.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryAttachment.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Written as a plain list, so the Parcel constructor must read it back with readArrayList at
    // the same position.
    parcel.writeList(this.nodes);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows any throwable without wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final Parcelable.Creator<GraphQLSuggestedContentConnection> CREATOR = new Parcelable.Creator<GraphQLSuggestedContentConnection>() {
    @Override
    public GraphQLSuggestedContentConnection createFromParcel(Parcel parcel) {
      return new GraphQLSuggestedContentConnection(parcel);
    }

    @Override
    public GraphQLSuggestedContentConnection[] newArray(int size) {
      return new GraphQLSuggestedContentConnection[size];
    }
  };
}
