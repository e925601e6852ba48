/*
 * Holds a single optional uri string for an image nested under a cover photo's photo, and moves it
 * between JSON through the annotated generated serializer and deserializer, an Android Parcel and
 * a FlatBuffer table. The builder constructor, the Parcel constructor and readFromBuffer each set
 * the one field, while writeToParcel and packToBuffer write it back out in matching form. With no
 * nested models, a visitor only ever sees this object itself.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CoverPhotoModel_PhotoModel_ImageModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CoverPhotoModel_PhotoModel_ImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityPageFragment$CoverPhoto$Photo$Image, Cloneable {
  /**
   * Android finds this static field by name; its createFromParcel hands each Parcel to the
   * two-argument constructor below.
   */
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel$1();
  public int cachedOffset = 0;
  @JsonProperty("uri")
  @Nullable
  String uri;

  // Used by the parcelable creator.
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel(Parcel parcel, byte marker) {
    this(parcel);
  }

  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel() {
    // An empty builder yields a model whose uri is null.
    this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel$Builder());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This one string is all the Parcel constructor reads back; Parcel.writeString accepts null,
    // so a missing uri survives the round trip.
    parcel.writeString(this.uri);
  }

  @Override
  public Object clone() {
    try {
      // The class implements Cloneable, so this returns a shallow copy sharing the same uri
      // string.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel(Parcel parcel) {
    this.uri = parcel.readString();
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel$Builder builder) {
    this.uri = builder.uri;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CoverPhotoModel_PhotoModel_ImageModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
  }

  public final int getGraphQLType() {
    return 476;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel is ignored because there are no nested models to descend into.
    visitor.visitModel(this);
  }

  public final int packToBuffer(FlatBufferBuilder builder) {
    // The string is written before startObject because nothing else may be built while the table
    // is open; slot 0 of this one-slot table is the slot readFromBuffer reads.
    int uriOffset = builder.createString(this.uri);
    builder.startObject(1);
    builder.addReference(0, uriOffset);
    return builder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer buffer, int position) {
    this.uri = buffer.getString(position, 0);
  }

  // Rethrows any throwable without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
