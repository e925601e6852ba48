/*
 * Carries one int count between an Android Parcel, a FlatBuffer table and JSON via the annotated
 * Jackson deserializer and serializer. The Parcel path writes and reads the count as a single int,
 * while flatten and initFromFlatBuffer keep it in slot 0 of a one-field table. Visitors treat the
 * model as a leaf, and clone yields an independent copy because its only field is a primitive.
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
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * The page likers connection of a central entity result: only its count.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_PageLikersModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_PageLikersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel implements Flattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * An anonymous creator calls the private Parcel constructor directly, so no package-private
   * bridge constructor is needed.
   */
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel> CREATOR = new Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel>() {
    @Override
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel createFromParcel(Parcel parcel) {
      return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel(parcel);
    }

    @Override
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel[] newArray(int size) {
      return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel[size];
    }
  };

  @JsonProperty("count")
  int count;

  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel() {
  }

  /**
   * Reads exactly one int, mirroring writeToParcel; a new field must be added to both in the same
   * order.
   */
  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel(Parcel parcel) {
    this.count = parcel.readInt();
  }

  public final int getCount() {
    return this.count;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.count);
  }

  public final int flatten(FlatBufferBuilder flatBufferBuilder) {
    // A scalar needs no offset prepared beforehand, so the one-slot table can be opened
    // immediately.
    flatBufferBuilder.startObject(1);
    // Slot 0 with a default of 0; initFromFlatBuffer reads the same slot with the same default, so
    // the two must change together.
    flatBufferBuilder.addInt(0, this.count, 0);
    return flatBufferBuilder.endObject();
  }

  public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
    this.count = mutableFlatBuffer.getInt(position, 0, 0);
  }

  @Nonnull
  @Override
  public final Map<String, FbJsonField> getJsonFields() {
    // The map is a static field of the deserializer, shared by every instance.
    return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_PageLikersModelDeserializer.fieldsByName;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // The visitModel result is ignored because there are no child models to descend into.
    visitor.visitModel(this);
  }

  @Override
  public final Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // Unreachable in practice, since this class implements Cloneable.
      throw new AssertionError(e);
    }
  }
}
