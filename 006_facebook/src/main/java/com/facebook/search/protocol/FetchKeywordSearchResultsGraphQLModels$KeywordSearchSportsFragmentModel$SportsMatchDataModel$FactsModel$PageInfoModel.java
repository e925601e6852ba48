/*
 * Carries the paging state of a list of match facts: the cursor at its end and whether another
 * page follows. It can be built from a Builder, read and written as JSON through the annotated
 * Jackson classes, sent through an Android Parcel and packed into a flat buffer table. In both
 * binary forms the boolean travels as a byte, 1 for true and 0 for false, and each reader compares
 * that byte with 1. Writers and readers must keep the same field order: cursor first, then the
 * flag.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel
    implements Flattenable,
    FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData$Facts$PageInfo,
    Cloneable {

  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel> CREATOR =
      new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel$1();

  public int state = 0;

  @JsonProperty("end_cursor")
  @Nullable
  String endCursor;

  @JsonProperty("has_next_page")
  boolean hasNextPage;

  /**
   * Package-visible route for the CREATOR into the private Parcel constructor; the byte is a dummy
   * that tells the two signatures apart.
   */
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel(Parcel parcel, byte ignored) {
    this(parcel);
  }

  /**
   * Starts from an empty Builder: a null cursor and no next page.
   */
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel() {
    this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel$Builder());
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel(Parcel parcel) {
    endCursor = parcel.readString();
    // Only the byte 1 counts as true; any other stored value reads as false.
    hasNextPage = parcel.readByte() == 1;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(endCursor);
    // The flag goes out as one byte, 1 or 0, in the form the Parcel constructor reads back.
    parcel.writeByte((byte) (hasNextPage ? 1 : 0));
  }

  /**
   * Shallow copy through Object.clone; a failure is rethrown unchecked by sneakyThrow, and the
   * throw before that call is there only to satisfy the compiler.
   */
  @Override
  public final Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel$Builder builder) {
    endCursor = builder.endCursor;
    hasNextPage = builder.hasNextPage;
  }

  @Nullable
  public final String getEndCursor() {
    return endCursor;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModel_PageInfoModelDeserializer.jsonFields;
  }

  public final int getGraphQLType() {
    return 646;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
  }

  /**
   * The cursor string is written before startObject opens the two-slot table, because nested data
   * cannot be created inside an open table.
   */
  public final int flatten(FlatBufferBuilder builder) {
    int endCursorOffset = builder.createString(endCursor);
    builder.startObject(2);
    builder.addReference(0, endCursorOffset);
    builder.addByte(1, (byte) (hasNextPage ? 1 : 0));
    return builder.endObject();
  }

  /**
   * Reads slot 0 as the cursor and slot 1 as the flag, matching the slots that flatten writes.
   */
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    endCursor = buffer.getString(position, 0);
    hasNextPage = buffer.getByte(position, 1) == 1;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
