/*
 * Models the details of a graph search query: an id, a query function string, a list of result
 * display styles and a nested title model. The same fields move through JSON, Parcel, flat buffer
 * and clone paths. Each writer has a reader that must use the same order or slot numbers: Parcel
 * order is id, query function, style list, title, and flat buffer slots 0 to 3 follow that same
 * order. accept walks a visitor from this model into the title model.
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
@JsonDeserialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryDetailsFragmentModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryDetailsFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel implements Flattenable, FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchQueryDetailsFragment, Cloneable {
    public static final Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel> CREATOR = new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$1();
    public int cacheFlags = 0;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("query_function")
    @Nullable
    String queryFunction;
    /**
     * Holds enum values; the Builder constructor replaces a null list with an empty one, but the
     * Parcel and flat buffer readers assign whatever the helper returns.
     */
    @JsonProperty("search_result_style_list")
    @Nullable
    ImmutableList<GraphQLGraphSearchResultsDisplayStyle> searchResultStyleList;
    /**
     * Nested model that is written, read and visited along with this one.
     */
    @JsonProperty("query_title")
    @Nullable
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel queryTitle;

    @Override
    @Nullable
    public final String getQueryFunction() {
        return this.queryFunction;
    }

    /**
     * Exposes the concrete title model through its interface type, so callers do not depend on the
     * model class.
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
     * Delegates to the private Parcel constructor; the byte argument is ignored and only keeps the
     * two signatures distinct.
     */
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel() {
        this(new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$Builder());
    }

    /**
     * The read order must match writeToParcel exactly, because Parcel values have no names;
     * reading the list before the strings would shift every field.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel(Parcel parcel) {
        this.id = parcel.readString();
        this.queryFunction = parcel.readString();
        // The enum class loader is passed so that readArrayList can rebuild the enum values, and
        // the result is wrapped as an ImmutableList.
        this.searchResultStyleList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLGraphSearchResultsDisplayStyle.class.getClassLoader()));
        this.queryTitle = (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel) parcel.readParcelable(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.queryFunction);
        parcel.writeList(this.searchResultStyleList);
        parcel.writeParcelable(this.queryTitle, i);
    }

    /**
     * Shallow copy: the clone shares the same style list and title model objects as the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$Builder builder) {
        this.id = builder.id;
        this.queryFunction = builder.queryFunction;
        // For example, a Builder whose list was never set gives ImmutableList.of(), so getters on
        // a model built this way return an empty list rather than null.
        if (builder.searchResultStyleList == null) {
            this.searchResultStyleList = ImmutableList.of();
        } else {
            this.searchResultStyleList = builder.searchResultStyleList;
        }
        this.queryTitle = builder.queryTitle;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryDetailsFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Returns the same fixed code, 370, as the two query models in this package, while the title
     * model returns 379.
     */
    public final int getGraphQLType() {
        return 370;
    }

    /**
     * The title is visited only when visitModel returns true for this model, so a visitor can stop
     * the walk at this level; a null title is skipped.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && this.queryTitle != null) {
            this.queryTitle.accept(graphQLModelVisitor);
        }
    }

    /**
     * Every child offset (strings, enum list, nested title) is built before startObject(4),
     * because nothing else can be written while an object is open. The four slots then point to
     * those offsets in the same order that initFromMutableFlatBuffer reads them.
     */
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        int idOffset = flatBufferBuilder.createString(this.id);
        int queryFunctionOffset = flatBufferBuilder.createString(this.queryFunction);
        int styleListOffset = flatBufferBuilder.createEnumList(this.searchResultStyleList);
        int queryTitleOffset = flatBufferBuilder.createFlattenable(this.queryTitle);
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, queryFunctionOffset);
        flatBufferBuilder.addReference(2, styleListOffset);
        flatBufferBuilder.addReference(3, queryTitleOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Slots 0 to 3 map to id, query function, style list and title, the same numbers flatten uses.
     */
    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.id = mutableFlatBuffer.getString(i, 0);
        this.queryFunction = mutableFlatBuffer.getString(i, 1);
        this.searchResultStyleList = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getEnumList(i, 2, GraphQLGraphSearchResultsDisplayStyle.class));
        this.queryTitle = mutableFlatBuffer.getFlattenable(i, 3, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel.class);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
