/*
 * Holds one nullable string read from the JSON key "end_cursor". It is carried through Jackson by
 * the annotated serializer and deserializer, through an Android Parcel, and through a
 * GraphQLModelVisitor. The results model reaches it through its page_info field.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_PageInfoModelSerializer.class)
@JsonDeserialize(using = FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_PageInfoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel implements FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$PageInfo, Cloneable {
  /**
   * Android rebuilds instances through this static field. createFromParcel calls the protected
   * Parcel constructor, and newArray returns an array of nulls.
   */
  public static final Parcelable.Creator<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel> CREATOR = new Parcelable.Creator<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel>() {
    @Override
    public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel createFromParcel(Parcel parcel) {
      return new FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel(parcel);
    }

    @Override
    public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel[] newArray(int size) {
      return new FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel[size];
    }
  };
  @JsonProperty("end_cursor")
  @Nullable
  String endCursor;

  /**
   * endCursor stays null until a deserializer or same-package code assigns it.
   */
  public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel() {
  }

  @Override
  @Nullable
  public String getEndCursor() {
    return endCursor;
  }

  /**
   * Reads the single string written by writeToParcel. A field added to one method needs the
   * matching step at the same position in the other.
   */
  protected FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel(Parcel parcel) {
    this.endCursor = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(endCursor);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_PageInfoModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // endCursor is reported only if visitModel returns true. afterVisitModel is called regardless.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("end_cursor", "endCursor", endCursor, this);
    }
    visitor.afterVisitModel(this);
  }
}
