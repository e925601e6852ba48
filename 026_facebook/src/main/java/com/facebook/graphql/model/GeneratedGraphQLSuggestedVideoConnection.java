/*
 * Wraps a list of GraphQLStoryAttachment items that serve as suggested videos, bound to the JSON
 * key "nodes". The visitor sees the list only when visitModel agrees. A default instance holds an
 * empty list. Parceling writes the list once and reads it back through the Parcel constructor,
 * which CREATOR calls.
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

public abstract class GeneratedGraphQLSuggestedVideoConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  @javax.annotation.Nullable
  @JsonProperty("nodes")
  public final ImmutableList<GraphQLStoryAttachment> nodes;

  @javax.annotation.Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLSuggestedVideoConnectionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.SuggestedVideoConnection; 
  }

  /**
   * The closing afterVisitModel call happens whether or not the list was visited.
   */
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * The list starts empty rather than null, so a default instance can be iterated without a null
   * check.
   */
  public GeneratedGraphQLSuggestedVideoConnection() {
    nodes = ImmutableList.of();
  }

  @SneakyThrows
  @Override
  public Object clone() {
    // The copy shares the immutable list because only the reference is copied.
    return super.clone();
  }

  // Parcelable implementation

  public static final Parcelable.Creator<GraphQLSuggestedVideoConnection> CREATOR =
      new GeneratedGraphQLSuggestedVideoConnection$1();

  /**
   * Elements are unmarshalled with the GraphQLStoryAttachment class loader and then converted to
   * an ImmutableList to fit the final field.
   */
  protected GeneratedGraphQLSuggestedVideoConnection(Parcel in) {
    nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLStoryAttachment.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This single write is the counterpart of the single read in the Parcel constructor.
    dest.writeList(nodes);
  }
}
