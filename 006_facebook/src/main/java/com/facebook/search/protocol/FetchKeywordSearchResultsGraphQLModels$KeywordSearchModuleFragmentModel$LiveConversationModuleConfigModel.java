/*
 * Holds eight int settings of a live conversation search module and moves them between four forms:
 * a Builder, an Android Parcel, a FlatBuffer table and JSON handled by the annotated serializer
 * and deserializer classes. The Parcel, Builder and FlatBuffer paths all touch the fields in the
 * same order, from initialInterval first to maxExcludeIdQueueLength last. Each reader must keep
 * the order or slot numbering that its writer uses. The getters only return the stored ints, so a
 * model read from any source reports exactly what that source held.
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_LiveConversationModuleConfigModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_LiveConversationModuleConfigModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig, Cloneable {
  /**
   * Android uses this creator to rebuild instances from a Parcel. It reaches the private Parcel
   * constructor through the byte-tagged overload.
   */
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$1();

  public int flags = 0;

  /**
   * Each annotation maps a snake_case JSON key to a field. Renaming the Java field leaves the key
   * unchanged, but editing the string changes which key is read and written.
   */
  @JsonProperty("fetch_interval")
  int fetchInterval;

  @JsonProperty("fullpage_fetch_interval")
  int fullpageFetchInterval;

  @JsonProperty("fullpage_initial_interval")
  int fullpageInitialInterval;

  @JsonProperty("fullpage_num_results")
  int fullpageNumResults;

  @JsonProperty("initial_interval")
  int initialInterval;

  @JsonProperty("max_exclude_id_queue_length")
  int maxExcludeIdQueueLength;

  @JsonProperty("num_results")
  int numResults;

  @JsonProperty("render_interval")
  int renderInterval;

  /**
   * The byte parameter only gives this package-visible overload a signature distinct from the
   * private Parcel constructor, so code outside the class can reach that constructor.
   */
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel(Parcel parcel, byte unused) {
    this(parcel);
  }

  FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder builder, byte unused) {
    this(builder);
  }

  /**
   * Builds from a fresh Builder on which no setter has been called, so all eight values are zero
   * rather than the builder's fixed setter values.
   */
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel() {
    this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder());
  }

  @Override
  public final int getInitialInterval() {
    return initialInterval;
  }

  @Override
  public final int getRenderInterval() {
    return renderInterval;
  }

  @Override
  public final int getFetchInterval() {
    return fetchInterval;
  }

  @Override
  public final int getNumResults() {
    return numResults;
  }

  @Override
  public final int getFullpageInitialInterval() {
    return fullpageInitialInterval;
  }

  @Override
  public final int getFullpageFetchInterval() {
    return fullpageFetchInterval;
  }

  @Override
  public final int getFullpageNumResults() {
    return fullpageNumResults;
  }

  @Override
  public final int getMaxExcludeIdQueueLength() {
    return maxExcludeIdQueueLength;
  }

  /**
   * Reads the eight ints in exactly the order writeToParcel writes them. Swapping two lines here
   * without swapping the matching lines there would silently exchange those values, for example
   * renderInterval and fetchInterval.
   */
  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel(Parcel parcel) {
    this.initialInterval = parcel.readInt();
    this.renderInterval = parcel.readInt();
    this.fetchInterval = parcel.readInt();
    this.numResults = parcel.readInt();
    this.fullpageInitialInterval = parcel.readInt();
    this.fullpageFetchInterval = parcel.readInt();
    this.fullpageNumResults = parcel.readInt();
    this.maxExcludeIdQueueLength = parcel.readInt();
  }

  @Override
  public final int describeContents() { return 0; }

  /**
   * Writes the eight ints in the same order the Parcel constructor reads them. The flags argument
   * does not affect the output.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(initialInterval);
    parcel.writeInt(renderInterval);
    parcel.writeInt(fetchInterval);
    parcel.writeInt(numResults);
    parcel.writeInt(fullpageInitialInterval);
    parcel.writeInt(fullpageFetchInterval);
    parcel.writeInt(fullpageNumResults);
    parcel.writeInt(maxExcludeIdQueueLength);
  }

  /**
   * Object.clone copies the object field by field. Every config field is a primitive int, so the
   * copy shares no mutable state with the original. Because the class implements Cloneable,
   * CloneNotSupportedException is not raised, and any other throwable is passed on unchanged
   * through rethrow$.
   */
  @Override
  public final Object clone() {
    try {
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder builder) {
    this.initialInterval = builder.initialInterval;
    this.renderInterval = builder.renderInterval;
    this.fetchInterval = builder.fetchInterval;
    this.numResults = builder.numResults;
    this.fullpageInitialInterval = builder.fullpageInitialInterval;
    this.fullpageFetchInterval = builder.fullpageFetchInterval;
    this.fullpageNumResults = builder.fullpageNumResults;
    this.maxExcludeIdQueueLength = builder.maxExcludeIdQueueLength;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_LiveConversationModuleConfigModelDeserializer.jsonFields;
  }

  public final int getGraphQLType() {
    return 523;
  }

  /**
   * This model has no child models, so the visitor sees only this object and the result of
   * visitModel is not used.
   */
  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
  }

  /**
   * Opens a table with eight slots and writes each int into slots 0 to 7. The slot numbers must
   * match the ones initFromFlatBuffer reads, and the count passed to startObject must cover the
   * highest slot used.
   */
  public final int flatten(FlatBufferBuilder builder) {
    builder.startObject(8);
    builder.addInt(0, initialInterval);
    builder.addInt(1, renderInterval);
    builder.addInt(2, fetchInterval);
    builder.addInt(3, numResults);
    builder.addInt(4, fullpageInitialInterval);
    builder.addInt(5, fullpageFetchInterval);
    builder.addInt(6, fullpageNumResults);
    builder.addInt(7, maxExcludeIdQueueLength);
    return builder.endObject();
  }

  /**
   * Reads slots 0 to 7 of the table at the given position back into the fields, mirroring flatten;
   * for example, slot 3 supplies numResults.
   */
  public final void initFromFlatBuffer(MutableFlatBuffer buffer, int position) {
    initialInterval = buffer.getInt(position, 0);
    renderInterval = buffer.getInt(position, 1);
    fetchInterval = buffer.getInt(position, 2);
    numResults = buffer.getInt(position, 3);
    fullpageInitialInterval = buffer.getInt(position, 4);
    fullpageFetchInterval = buffer.getInt(position, 5);
    fullpageNumResults = buffer.getInt(position, 6);
    maxExcludeIdQueueLength = buffer.getInt(position, 7);
  }

  /**
   * The generic cast lets a checked throwable be thrown from a method that declares none. The
   * return type only lets callers write throw rethrow$(...); the method never actually returns.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
