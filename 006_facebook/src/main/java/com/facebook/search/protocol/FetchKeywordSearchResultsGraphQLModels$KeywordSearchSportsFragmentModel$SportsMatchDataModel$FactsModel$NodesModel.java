/*
 * Represents one fact of a sports match: an id, a message and a time stored as a long. The same
 * three fields travel through four paths: a Builder copy, Jackson JSON through the annotated
 * serializer and deserializer, an Android Parcel and a flat buffer table. Each path handles them
 * in the order id, message, time. Readers must stay in step with their writers, so a new field has
 * to go at the same position in writeToParcel and the Parcel constructor, and in the same slot in
 * flatten and initFromBuffer.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel
    implements Flattenable,
    FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData$Facts$Nodes, Cloneable {

  /**
   * Android looks this field up by name to rebuild nodes from a Parcel.
   */
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel> CREATOR =
      new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel$1();

  public int state = 0;

  @JsonProperty("id")
  @Nullable
  String id;

  @JsonProperty("fact_message")
  @Nullable
  String factMessage;

  @JsonProperty("fact_time")
  long factTime;

  /**
   * Package-visible entry for the CREATOR, which cannot reach the private Parcel constructor; the
   * byte only tells the two signatures apart.
   */
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel(Parcel parcel, byte ignored) {
    this(parcel);
  }

  /**
   * Builds from an empty Builder, which gives a null id and message and a time of zero.
   */
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel() {
    this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel$Builder());
  }

  @Nullable
  public final String getFactMessage() {
    return factMessage;
  }

  public final long getFactTime() {
    return factTime;
  }

  /**
   * Reads in exactly the order writeToParcel writes: string, string, long.
   */
  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel(Parcel parcel) {
    id = parcel.readString();
    factMessage = parcel.readString();
    factTime = parcel.readLong();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(factMessage);
    parcel.writeLong(factTime);
  }

  /**
   * Shallow field copy through Object.clone; any throwable is rethrown unchecked, and the throw
   * keyword is there only because the compiler cannot see that sneakyThrow never returns.
   */
  @Override
  public final Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel$Builder builder) {
    id = builder.id;
    factMessage = builder.factMessage;
    factTime = builder.factTime;
  }

  @Nullable
  public final String getId() {
    return id;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModel_NodesModelDeserializer.jsonFieldMap;
  }

  public final int getGraphQLType() {
    return 920;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
  }

  /**
   * Both strings are created before startObject, because a flat buffer table cannot be opened
   * while other data is still being written; the table gets three slots.
   */
  public final int flatten(FlatBufferBuilder builder) {
    int idOffset = builder.createString(id);
    int factMessageOffset = builder.createString(factMessage);
    builder.startObject(3);
    builder.addReference(0, idOffset);
    builder.addReference(1, factMessageOffset);
    // A time of 0 equals the given default, so under the usual flat buffer rule it is stored as
    // absent, and initFromBuffer falls back to the same 0L, so zero still round-trips.
    builder.addLong(2, factTime, 0L);
    return builder.endObject();
  }

  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    id = buffer.getString(position, 0);
    factMessage = buffer.getString(position, 1);
    factTime = buffer.getLong(position, 2, 0L);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
