/*
 * Holds the paging state of a taggable-objects connection, the end cursor and whether another page
 * follows, and moves it between JSON, parcels and model visitors. JSON reading and writing go
 * through the deserializer and serializer named in the annotations, and getJsonFields hands back
 * that deserializer's key-to-field map. Parcel and visitor code each handle the cursor before the
 * flag.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The page_info of a MinutiaeTaggableObjects connection: has_next_page, end_cursor.
 */
@JsonDeserialize(using = FetchTaggableObjectGraphQLModels_MinutiaePageInfoModelDeserializer.class)
@JsonSerialize(using = FetchTaggableObjectGraphQLModels_MinutiaePageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel> CREATOR = new Parcelable.Creator<FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel>() {
    @Override
    public FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel createFromParcel(Parcel parcel) {
      return new FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel(parcel);
    }

    @Override
    public FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel[] newArray(int size) {
      return new FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel[size];
    }
  };
  @JsonProperty("end_cursor")
  @Nullable
  String endCursor;
  /**
   * Being primitive, it starts false and never holds null, unlike endCursor.
   */
  @JsonProperty("has_next_page")
  boolean hasNextPage;

  public FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel() {
  }

  @Nullable
  public String getEndCursor() {
    return endCursor;
  }

  public boolean getHasNextPage() {
    return hasNextPage;
  }

  /**
   * Mirrors writeToParcel: the cursor string first, then one byte where only 1 means true.
   */
  protected FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel(Parcel parcel) {
    this.endCursor = parcel.readString();
    this.hasNextPage = parcel.readByte() == 1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(endCursor);
    parcel.writeByte((byte) (hasNextPage ? 1 : 0));
  }

  /**
   * Object.clone gives a shallow copy: the cursor string is shared and the flag copied. No
   * exception is thrown because the class implements Cloneable.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTaggableObjectGraphQLModels_MinutiaePageInfoModelDeserializer.fieldMap;
  }

  /**
   * visitModel decides whether the two fields are visited, each reported with its JSON key and
   * Java name. afterVisitModel runs either way, so a visitor that skips the fields still gets its
   * closing call.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("end_cursor", "endCursor", endCursor, this);
      visitor.visitBooleanField("has_next_page", "hasNextPage", hasNextPage, this);
    }
    visitor.afterVisitModel(this);
  }
}
