/*
 * Models a filtered graph search query that joins the details fields (title, id, query function,
 * display styles) with a results model. It therefore stands in for three interfaces at once. Data
 * moves through JSON, Parcel, flat buffer and shallow clone. Each pair of writer and reader must
 * keep the same order: title, results, id, query function, styles. That is slots 0 to 4 in the
 * flat buffer, which differs from the layout in the details fragment model, where the title is
 * slot 3. accept passes a visitor down into the title and results models.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryModel_FilteredQueryModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryModel_FilteredQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel implements Flattenable, FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchQuery$FilteredQuery, FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchQueryDetailsFragment, FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchQueryResultsFragment, Cloneable {
    public static final Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel> CREATOR = new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel$1();
    public int cacheFlags = 0;
    @JsonProperty("query_title")
    @Nullable
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel queryTitle;
    /**
     * Nested results model; it is parceled, flattened and visited with this one, and clone shares
     * it rather than copying it.
     */
    @JsonProperty("results")
    @Nullable
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel results;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("query_function")
    @Nullable
    String queryFunction;
    /**
     * Enum list of display styles; only the Builder path replaces null with an empty list.
     */
    @JsonProperty("search_result_style_list")
    @Nullable
    ImmutableList<GraphQLGraphSearchResultsDisplayStyle> searchResultStyleList;

    /**
     * Returns the title model typed as the interface, through the private getter below.
     */
    @Override
    @Nullable
    public final FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchQueryDetailsFragment$QueryTitle getQueryTitle() {
        return getQueryTitleModel();
    }

    @Nullable
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel getQueryTitleModel() {
        return this.queryTitle;
    }

    /**
     * Delegates to the private Parcel constructor; the byte argument is unused and only makes the
     * signature distinct.
     */
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel() {
        this(new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel$Builder());
    }

    @Override
    @Nullable
    public final String getQueryFunction() {
        return this.queryFunction;
    }

    /**
     * Reads the two nested models first and then the strings and list, the same order
     * writeToParcel uses; each nested model's own class loader is passed so readParcelable can
     * rebuild it.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel(Parcel parcel) {
        this.queryTitle = (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel) parcel.readParcelable(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel.class.getClassLoader());
        this.results = (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel) parcel.readParcelable(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel.class.getClassLoader());
        this.id = parcel.readString();
        this.queryFunction = parcel.readString();
        this.searchResultStyleList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLGraphSearchResultsDisplayStyle.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Field order here is the contract with the Parcel constructor: title, results, id, query
     * function, styles.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.queryTitle, i);
        parcel.writeParcelable(this.results, i);
        parcel.writeString(this.id);
        parcel.writeString(this.queryFunction);
        parcel.writeList(this.searchResultStyleList);
    }

    /**
     * Shallow copy; the title, results and style list objects are shared with the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel$Builder builder) {
        this.queryTitle = builder.queryTitle;
        this.results = builder.results;
        this.id = builder.id;
        this.queryFunction = builder.queryFunction;
        // A null style list from the Builder becomes ImmutableList.of(); for example, a model made
        // with the no-argument constructor reports an empty list.
        if (builder.searchResultStyleList == null) {
            this.searchResultStyleList = ImmutableList.of();
        } else {
            this.searchResultStyleList = builder.searchResultStyleList;
        }
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryModel_FilteredQueryModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Returns 370, the same code the details fragment model returns, so a type check using this
     * value treats the two alike.
     */
    public final int getGraphQLType() {
        return 370;
    }

    /**
     * When visitModel accepts this model, the visitor goes first into the title and then into the
     * results; null children are skipped, and a false return from visitModel skips both.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.queryTitle != null) {
                this.queryTitle.accept(graphQLModelVisitor);
            }
            if (this.results != null) {
                this.results.accept(graphQLModelVisitor);
            }
        }
    }

    /**
     * All five child offsets are built before startObject(5), because nothing else can be written
     * while the object is open. Nested models are flattened here first, so their data comes before
     * this object in the buffer.
     */
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        int queryTitleOffset = flatBufferBuilder.createFlattenable(this.queryTitle);
        int resultsOffset = flatBufferBuilder.createFlattenable(this.results);
        int idOffset = flatBufferBuilder.createString(this.id);
        int queryFunctionOffset = flatBufferBuilder.createString(this.queryFunction);
        int styleListOffset = flatBufferBuilder.createEnumList(this.searchResultStyleList);
        flatBufferBuilder.startObject(5);
        flatBufferBuilder.addReference(0, queryTitleOffset);
        flatBufferBuilder.addReference(1, resultsOffset);
        flatBufferBuilder.addReference(2, idOffset);
        flatBufferBuilder.addReference(3, queryFunctionOffset);
        flatBufferBuilder.addReference(4, styleListOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads slots 0 to 4 in the layout that flatten writes; an offset taken from a details
     * fragment model buffer would not match these slot numbers.
     */
    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.queryTitle = mutableFlatBuffer.getFlattenable(i, 0, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel.class);
        this.results = mutableFlatBuffer.getFlattenable(i, 1, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel.class);
        this.id = mutableFlatBuffer.getString(i, 2);
        this.queryFunction = mutableFlatBuffer.getString(i, 3);
        this.searchResultStyleList = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getEnumList(i, 4, GraphQLGraphSearchResultsDisplayStyle.class));
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
