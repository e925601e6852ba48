/*
 * Paging-info model for a connection. Its paired deserializer builds it from JSON and its paired
 * serializer writes it back; it also passes through parcels and is walked by visitors. It
 * additionally implements the draft-posts page-info contract, so one model serves both contracts.
 * In a parcel the cursors travel as strings and the two flags as single bytes, in the same order
 * on both sides.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.pages.common.protocol.graphql.FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery$AdminInfo$AllDraftPosts$PageInfo;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Where a page of a connection starts and ends, and whether pages lie before or after it.
 */
@JsonSerialize(using = CommonGraphQL2Models_DefaultPageInfoFieldsModelSerializer.class)
@JsonDeserialize(using = CommonGraphQL2Models_DefaultPageInfoFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommonGraphQL2Models$DefaultPageInfoFieldsModel implements CommonGraphQL2Interfaces$DefaultPageInfoFields, FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery$AdminInfo$AllDraftPosts$PageInfo, Cloneable {
  /**
   * Rebuilds instances through the Parcel constructor, which reads the flags back from bytes.
   */
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultPageInfoFieldsModel> CREATOR = new Parcelable.Creator<CommonGraphQL2Models$DefaultPageInfoFieldsModel>() {
    @Override
    public CommonGraphQL2Models$DefaultPageInfoFieldsModel createFromParcel(Parcel parcel) {
      return new CommonGraphQL2Models$DefaultPageInfoFieldsModel(parcel);
    }

    @Override
    public CommonGraphQL2Models$DefaultPageInfoFieldsModel[] newArray(int size) {
      return new CommonGraphQL2Models$DefaultPageInfoFieldsModel[size];
    }
  };
  @JsonProperty("start_cursor")
  @Nullable
  String startCursor;
  @JsonProperty("end_cursor")
  @Nullable
  String endCursor;
  /**
   * Primitive, so it is false until set and, unlike the cursors, can never be null.
   */
  @JsonProperty("has_previous_page")
  boolean hasPreviousPage;
  @JsonProperty("has_next_page")
  boolean hasNextPage;

  public CommonGraphQL2Models$DefaultPageInfoFieldsModel() {
  }

  @Override
  @Nullable
  public String getStartCursor() {
    return startCursor;
  }

  @Override
  @Nullable
  public String getEndCursor() {
    return endCursor;
  }

  @Override
  public boolean getHasPreviousPage() {
    return hasPreviousPage;
  }

  @Override
  public boolean getHasNextPage() {
    return hasNextPage;
  }

  protected CommonGraphQL2Models$DefaultPageInfoFieldsModel(Parcel parcel) {
    this.startCursor = parcel.readString();
    this.endCursor = parcel.readString();
    // A byte of 1 means true and any other byte means false, which matches the 1 or 0 that
    // writeToParcel writes.
    this.hasPreviousPage = parcel.readByte() == 1;
    this.hasNextPage = parcel.readByte() == 1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(startCursor);
    parcel.writeString(endCursor);
    // Example: hasPreviousPage false is written as 0 and read back as 0 == 1, which is false;
    // hasNextPage true is written as 1 and read back as true.
    parcel.writeByte((byte) (hasPreviousPage ? 1 : 0));
    parcel.writeByte((byte) (hasNextPage ? 1 : 0));
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy of two strings and two booleans, so the clone shares nothing mutable with the
    // original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Shares the deserializer's static map, keyed by start_cursor, end_cursor, has_previous_page
    // and has_next_page.
    return CommonGraphQL2Models_DefaultPageInfoFieldsModelDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.PageInfo;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Each call passes the JSON key and then the Java field name, and here the two differ, for
      // example start_cursor and startCursor.
      visitor.visitStringField("start_cursor", "startCursor", startCursor, this);
      visitor.visitStringField("end_cursor", "endCursor", endCursor, this);
      visitor.visitBooleanField("has_previous_page", "hasPreviousPage", hasPreviousPage, this);
      visitor.visitBooleanField("has_next_page", "hasNextPage", hasNextPage, this);
    }
    // Called even when visitModel declined the fields above.
    visitor.afterVisitModel(this);
  }
}
