/*
 * Models a connection that groups substories as a list of GraphQLStory under the JSON key "nodes".
 * Instances come from the default constructor, a Parcel or a builder. Every path shown sets the
 * list to a value, and the default and builder paths also replace null with an empty list. The
 * list is exposed to visitors, copied by a shallow clone and parceled as one list value.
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

public abstract class GeneratedGraphQLSubstoriesConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  @javax.annotation.Nullable
  @JsonProperty("nodes")
  public final ImmutableList<GraphQLStory> nodes;

  @javax.annotation.Nonnull
  public Map<String, FbJsonField> getJsonFieldMap() {
    // The map comes from the deserializer's shared FIELD_MAP, not from per-instance state.
    return GraphQLSubstoriesConnectionDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.SubstoriesConnection; 
  }

  /**
   * Unlike the connection models that call visitListField, this one passes the list to visitField,
   * bracketed by enter and exit. exit runs even when enter returns false.
   */
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.enter(this)) {
      visitor.visitField("nodes", "nodes", nodes, this);
    }
    visitor.exit(this);
  }

  /**
   * The list starts empty rather than null.
   */
  public GeneratedGraphQLSubstoriesConnection() {
    nodes = ImmutableList.of();
  }

  @SneakyThrows
  @Override
  public Object clone() {
    return super.clone();
  }

  // Parcelable implementation

  public static final Parcelable.Creator<GraphQLSubstoriesConnection> CREATOR =
      new GeneratedGraphQLSubstoriesConnection$1();

  protected GeneratedGraphQLSubstoriesConnection(Parcel in) {
    // The GraphQLStory class loader lets the Parcel create the story elements before they are
    // wrapped as an ImmutableList.
    nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLStory.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The list is the only value written, which matches the single read in the Parcel constructor.
    dest.writeList(nodes);
  }

  /**
   * Constructor used by the builder. To create instance, use the corresponding
   * builder.
   */
  protected GeneratedGraphQLSubstoriesConnection(GeneratedGraphQLSubstoriesConnection$Builder builder) {
    // A null list from the builder becomes an empty list, so building with no nodes set gives an
    // empty connection rather than a null field. A non-null list is used as it is.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }
}
