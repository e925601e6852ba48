/*
 * Holds one nullable text string, the title of a see-more query, and moves it between a Builder,
 * an Android Parcel, a FlatBuffer table and JSON. Unlike the edges list of ResultsModel, text gets
 * no empty default. The Builder constructor copies it as is, including null, and getText returns
 * the field unchanged, so callers must handle a missing title.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_SeeMoreQueryModel_QueryTitleModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_SeeMoreQueryModel_QueryTitleModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery$QueryTitle, Cloneable {
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel$1();

  public int flags = 0;

  @JsonProperty("text")
  @Nullable
  String text;

  FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel(Parcel parcel, byte unused) {
    this(parcel);
  }

  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel() {
    this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel$Builder());
  }

  @Override
  @Nullable
  public final String getText() {
    return text;
  }

  /**
   * Parcel.readString returns null when writeString was given null, so a missing title survives
   * the round trip through a Parcel.
   */
  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel(Parcel parcel) {
    this.text = parcel.readString();
  }

  @Override
  public final int describeContents() { return 0; }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  /**
   * The clone shares the text reference with the original. Strings are immutable, so neither copy
   * can change the other's value through it.
   */
  @Override
  public final Object clone() {
    try {
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel$Builder builder) {
    this.text = builder.text;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_SeeMoreQueryModel_QueryTitleModelDeserializer.fieldNameToJsonFieldMap;
  }

  public final int getGraphQLType() {
    return 369;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // There are no child models, so only this model is visited and the result of visitModel is not
    // used.
    visitor.visitModel(this);
  }

  public final int flatten(FlatBufferBuilder builder) {
    // The string is written into the buffer before startObject because FlatBuffer data cannot be
    // created while a table is open. Slot 0 then holds a reference to it.
    int textOffset = builder.createString(text);
    builder.startObject(1);
    builder.addReference(0, textOffset);
    return builder.endObject();
  }

  public final void initFromFlatBuffer(MutableFlatBuffer buffer, int position) {
    // Reads slot 0 back as a String, the same slot that flatten writes.
    text = buffer.getString(position, 0);
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
