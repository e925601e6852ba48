/*
 * Holds the see-more query of a keyword search module, a query function string and an optional
 * title model, and moves the pair between JSON, Android Parcels and a FlatBuffer table. Jackson
 * uses the generated serializer and deserializer named in the annotations. Parcels carry the two
 * fields in a fixed order through writeToParcel and the private Parcel constructor. pack writes
 * them into two slots that initFromBuffer reads back by the same index. accept hands the model to
 * a GraphQLModelVisitor and descends into the title only when the visitor asks for it.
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

@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_SeeMoreQueryModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_SeeMoreQueryModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery, Cloneable {
  /**
   * Parcel creator, assigned in the static block to a separate creator class that rebuilds
   * instances through the package-private (Parcel, byte) constructor.
   */
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel> CREATOR;
  @JsonProperty("query_function")
  @Nullable
  String queryFunction;
  @JsonProperty("query_title")
  @Nullable
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel queryTitle;
  public int modelVersion = 0;

  @Override
  @Nullable
  public final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery$QueryTitle getQueryTitle() {
    // Returns the concrete title model under its interface type, so the result is null whenever no
    // title was set or read.
    return this.getQueryTitleModel();
  }

  static {
    CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$1();
  }

  /**
   * The separate creator class cannot reach the private Parcel constructor, so it calls this
   * package-private overload instead; the byte argument only selects this signature and is
   * ignored.
   */
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel(Parcel parcel, byte unused) {
    this(parcel);
  }

  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel() {
    // Delegates to the builder constructor with a fresh builder, so every field is copied from
    // that builder.
    this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$Builder());
  }

  @Override
  @Nullable
  public final String getQueryFunction() {
    return this.queryFunction;
  }

  @Nullable
  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel getQueryTitleModel() {
    return this.queryTitle;
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel(Parcel parcel) {
    super();
    // Reads must follow writeToParcel's order, query function first and title second, or each read
    // would pick up the other field's data.
    this.queryFunction = parcel.readString();
    // The title class's own loader is passed so readParcelable can resolve the class that
    // writeParcelable recorded.
    this.queryTitle = ((FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel.class.getClassLoader()));
  }

  @Override
  public final int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.queryFunction);
    parcel.writeParcelable(this.queryTitle, flags);
  }

  @Override
  public final Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same title model instance.
      // Because the class implements Cloneable, CloneNotSupportedException is not expected, and
      // any throwable is rethrown unchecked.
      return super.clone();
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$Builder builder) {
    super();
    this.queryFunction = builder.queryFunction;
    this.queryTitle = builder.queryTitle;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // The map is a static field of the generated deserializer, so every instance returns the same
    // map.
    return FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_SeeMoreQueryModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
  }

  public final int getGraphQLType() {
    return 360;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true, and a null title is skipped.
    if (visitor.visitModel(this)) {
      if (this.queryTitle != null) {
        this.queryTitle.accept(visitor);
      }
    }
  }

  public final int pack(FlatBufferBuilder builder) {
    // Both offsets are created before startObject because FlatBuffers cannot write strings or
    // nested tables while an object is open.
    int queryFunctionOffset = builder.createString(this.queryFunction);
    int queryTitleOffset = builder.createFlattenable(this.queryTitle);
    // Two slots are used: 0 holds the query function and 1 holds the title. initFromBuffer must
    // read the same indexes.
    builder.startObject(2);
    builder.addReference(0, queryFunctionOffset);
    builder.addReference(1, queryTitleOffset);
    return builder.endObject();
  }

  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    this.queryFunction = buffer.getString(position, 0);
    this.queryTitle = (buffer.getFlattenable(position, 1, FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel.class));
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
