/*
 * Immutable base model for an approximate count holding a single int. It can be filled from JSON
 * through the deserializer's fieldMap, from a parcel, or from a builder, and it exposes the value
 * to visitors through accept.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;

public abstract class GeneratedGraphQLApproximateCount implements Parcelable, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLApproximateCount> CREATOR =
      new GeneratedGraphQLApproximateCount$1();

  @JsonProperty("count")
  public final int count;

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLApproximateCountDeserializer.fieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.ApproximateCount;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // visitIntField receives the primitive value. This block is skipped when visitModel returns
      // false, but afterVisitModel still runs.
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLApproximateCount() {
    // Zero stands for an absent count, since an int field cannot be null.
    count = 0;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  protected GeneratedGraphQLApproximateCount(Parcel in) {
    count = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
  }

  /**
   * Copies the builder's count by value at construction, so later builder changes do not affect
   * this instance.
   */
  protected GeneratedGraphQLApproximateCount(GeneratedGraphQLApproximateCount$Builder builder) {
    count = builder.count;
  }
}
