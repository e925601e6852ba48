/*
 * Abstract base for a connection model that holds an immutable list of inline activities. Jackson
 * fills the list through the deserializer map from getJsonFields, a Parcel fills it through the
 * CREATOR, and a builder fills it through the builder constructor. accept hands the list to a
 * visitor; writeToParcel and the Parcel constructor carry the list as a plain list.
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

public abstract class GeneratedGraphQLInlineActivitiesConnection implements Parcelable,
    GraphQLVisitableModel,
    Cloneable {
  /**
   * Android finds this static creator by name; it rebuilds the concrete
   * GraphQLInlineActivitiesConnection.
   */
  public static final Parcelable.Creator<GraphQLInlineActivitiesConnection> CREATOR = new GeneratedGraphQLInlineActivitiesConnection$1();

  @JsonProperty("nodes")
  public final @Nullable ImmutableList<GraphQLInlineActivity> nodes;

  @Override
  public @Nonnull Map<String, FbJsonField> getJsonFields() {
    return GraphQLInlineActivitiesConnectionDeserializer.jsonFieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.InlineActivitiesConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The list is visited only when visitModel accepts this model; afterVisitModel runs either
    // way.
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }

  // The default constructor sets final members to their defaults.
  public GeneratedGraphQLInlineActivitiesConnection() {
    // The default is an empty list, matching what the builder constructor puts in when no nodes
    // are set.
    this.nodes = ImmutableList.of();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  protected GeneratedGraphQLInlineActivitiesConnection(Parcel parcel) {
    // The GraphQLInlineActivity class loader is passed so the parcelled elements can be resolved
    // when they are read back.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInlineActivity.class.getClassLoader()));
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes the list as a generic list; the Parcel constructor's readArrayList reads back exactly
    // this form.
    parcel.writeList(this.nodes);
  }

  protected GeneratedGraphQLInlineActivitiesConnection(
      GeneratedGraphQLInlineActivitiesConnection$Builder builder) {
    // A null builder list becomes ImmutableList.of(); for example, a build with no setNodes call
    // gives a connection with zero nodes, not a null list.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }
}
