/*
 * Holds paging state for a list of search results: start and end cursors and whether pages exist
 * after or before them. The same four values travel three ways: through JSON by the annotated
 * property names, through a Parcel in a fixed order, and to a visitor with both JSON and Java
 * names. Parcel writing and reading must keep the same order and widths, or the fields shift.
 */
package com.facebook.search.protocol;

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

@JsonSerialize(using = FetchSimpleSearchEntitiesGraphQLModels_FetchSimpleSearchEntitiesQueryModel_SearchResultsModel_PageInfoModelSerializer.class)
@JsonDeserialize(using = FetchSimpleSearchEntitiesGraphQLModels_FetchSimpleSearchEntitiesQueryModel_SearchResultsModel_PageInfoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Lets Android rebuild the model from a Parcel by calling the protected Parcel constructor;
   * newArray returns an array of nulls of the requested size.
   */
  public static final Parcelable.Creator<FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel> CREATOR = new Parcelable.Creator<FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel>() {
    @Override
    public FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel createFromParcel(Parcel parcel) {
      return new FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel(parcel);
    }

    @Override
    public FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel[] newArray(int size) {
      return new FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel[size];
    }
  };
  @JsonProperty("start_cursor")
  @Nullable
  String startCursor;
  @JsonProperty("end_cursor")
  @Nullable
  String endCursor;
  /**
   * Primitive, so it is false, not null, until set; the two cursors start as null.
   */
  @JsonProperty("has_next_page")
  boolean hasNextPage;
  @JsonProperty("has_previous_page")
  boolean hasPreviousPage;

  public FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel() {
  }

  @Nullable
  public String getStartCursor() {
    return startCursor;
  }

  @Nullable
  public String getEndCursor() {
    return endCursor;
  }

  public boolean getHasNextPage() {
    return hasNextPage;
  }

  public boolean getHasPreviousPage() {
    return hasPreviousPage;
  }

  /**
   * Reads in the order writeToParcel writes: two strings, then two bytes. A byte of 1 means true
   * and any other value false, so a flag written as 0 reads back false.
   */
  protected FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel(Parcel parcel) {
    this.startCursor = parcel.readString();
    this.endCursor = parcel.readString();
    this.hasNextPage = parcel.readByte() == 1;
    this.hasPreviousPage = parcel.readByte() == 1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(startCursor);
    parcel.writeString(endCursor);
    parcel.writeByte((byte) (hasNextPage ? 1 : 0));
    parcel.writeByte((byte) (hasPreviousPage ? 1 : 0));
  }

  /**
   * Object.clone copies field by field; with only strings and booleans, the copy shares nothing
   * mutable with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Delegates to the page info deserializer's static field map.
    return FetchSimpleSearchEntitiesGraphQLModels_FetchSimpleSearchEntitiesQueryModel_SearchResultsModel_PageInfoModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The four fields are visited only when visitModel returns true, but afterVisitModel runs
    // either way, so a visitor sees a matching after call for every model it is offered.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("start_cursor", "startCursor", startCursor, this);
      visitor.visitStringField("end_cursor", "endCursor", endCursor, this);
      visitor.visitBooleanField("has_next_page", "hasNextPage", hasNextPage, this);
      visitor.visitBooleanField("has_previous_page", "hasPreviousPage", hasPreviousPage, this);
    }
    visitor.afterVisitModel(this);
  }
}
