/*
 * Holds one filtered post query: a title model, a page of post results, an id, a query function
 * string, a session id and a list of display styles. Instances are filled by the annotated JSON
 * deserializer, by a Builder, from a Parcel or from a flat buffer. They are written back out
 * through the JSON serializer, writeToParcel or flatten. The Parcel pair and the flat buffer pair
 * each rely on a fixed field order that the writer and the reader share. The two nested models are
 * returned under their interface types, and they are the only fields handed to a visitor.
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
@JsonDeserialize(using = FetchGraphSearchFeedDataGraphQLModels_FetchGraphSearchPostsWithFiltersModel_FilteredQueryModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchFeedDataGraphQLModels_FetchGraphSearchPostsWithFiltersModel_FilteredQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel
        implements Flattenable,
        FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchPostsWithFilters$FilteredQuery,
        FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult,
        FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchQueryDetailsFragment, Cloneable {
    /**
     * Android reads this static field by name when it recreates an instance from a Parcel.
     */
    public static final Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel> CREATOR = new FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel$1();
    public int state = 0;
    @JsonProperty("query_title")
    @Nullable
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel queryTitle;
    @JsonProperty("results")
    @Nullable
    FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel results;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("query_function")
    @Nullable
    String queryFunction;
    @JsonProperty("session_id")
    @Nullable
    String sessionId;
    /**
     * Display styles, kept as an enum list and the only list field here. The Builder constructor
     * turns a null list into an empty one. The Parcel and flat buffer constructors store whatever
     * ImmutableListHelper returns.
     */
    @JsonProperty("search_result_style_list")
    @Nullable
    ImmutableList<GraphQLGraphSearchResultsDisplayStyle> searchResultStyleList;

    /**
     * Returns the results field itself under its interface type. When no results were set, callers
     * get null, not an empty object.
     */
    @Override
    @Nullable
    public final FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult$Results getResults() {
        return getResultsModel();
    }

    /**
     * Follows the same pattern as getResults: it returns the stored title model, or null.
     */
    @Override
    @Nullable
    public final FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchQueryDetailsFragment$QueryTitle getQueryTitle() {
        return getQueryTitleModel();
    }

    /**
     * The byte argument is never read; the call only forwards to the one-argument Parcel
     * constructor.
     */
    FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel(Parcel parcel,
            byte ignored) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder and passes through the builder constructor, so a builder that
     * holds no style list yields an empty one.
     */
    public FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel() {
        this(new FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel$Builder());
    }

    @Nullable
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel getQueryTitleModel() {
        return queryTitle;
    }

    @Nullable
    private FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel getResultsModel() {
        return results;
    }

    @Override
    @Nullable
    public final String getQueryFunction() {
        return queryFunction;
    }

    @Override
    @Nullable
    public final String getSessionId() {
        return sessionId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: title, results, id, query function, style
     * list, session id. Reordering either side shifts every later field into the wrong slot.
     */
    FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel(Parcel parcel) {
        // Each nested model is read with its own class's loader so the Parcel can resolve the
        // concrete class. A null that writeParcelable wrote reads back as null.
        queryTitle = (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel) parcel.readParcelable(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel.class
                .getClassLoader());
        results = (FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel) parcel.readParcelable(FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel.class
                .getClassLoader());
        id = parcel.readString();
        queryFunction = parcel.readString();
        searchResultStyleList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLGraphSearchResultsDisplayStyle.class
                .getClassLoader()));
        sessionId = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // Zero tells Android that the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Nested models receive the caller's flags unchanged, so they write themselves under the
        // same conditions as this model.
        parcel.writeParcelable(queryTitle, flags);
        parcel.writeParcelable(results, flags);
        parcel.writeString(id);
        parcel.writeString(queryFunction);
        parcel.writeList(searchResultStyleList);
        parcel.writeString(sessionId);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy: the clone shares the nested models, the strings
            // and the style list with this instance.
            return super.clone();
        } catch (Throwable throwable) {
            // Object.clone throws CloneNotSupportedException only for classes that do not
            // implement Cloneable, and this one does. Anything else caught is rethrown unchecked
            // through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Assigns the builder's references as they are, with no copying. Only the style list gets a
     * default, so a model built this way never holds a null style list.
     */
    private FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel(FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel$Builder builder) {
        queryTitle = builder.queryTitle;
        results = builder.results;
        id = builder.id;
        queryFunction = builder.queryFunction;
        sessionId = builder.sessionId;
        if (builder.searchResultStyleList == null) {
            searchResultStyleList = ImmutableList.of();
        } else {
            searchResultStyleList = builder.searchResultStyleList;
        }
    }

    @Nullable
    public final String getId() {
        return id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGraphSearchFeedDataGraphQLModels_FetchGraphSearchPostsWithFiltersModel_FilteredQueryModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Fixed type number. The other query and result-wrapper models in this document return the
     * same number.
     */
    public final int getGraphQLType() {
        return 370;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // This model is visited first, and its children only when visitModel returns true. The
        // title goes before the results and null children are skipped. The strings and the style
        // list are never passed to the visitor.
        if (visitor.visitModel(this)) {
            if (queryTitle != null) {
                queryTitle.accept(visitor);
            }
            if (results != null) {
                results.accept(visitor);
            }
        }
    }

    public final int flatten(FlatBufferBuilder builder) {
        // Every child offset is created before startObject, so no nested data is written while
        // this object's slots are open.
        int queryTitleOffset = builder.createFlattenable(queryTitle);
        int resultsOffset = builder.createFlattenable(results);
        int idOffset = builder.createString(id);
        int queryFunctionOffset = builder.createString(queryFunction);
        int searchResultStyleListOffset = builder.createEnumList(searchResultStyleList);
        int sessionIdOffset = builder.createString(sessionId);
        // Six slots. Each index here must match the one read in initFromFlatBuffer: 0 title, 1
        // results, 2 id, 3 query function, 4 style list, 5 session id.
        builder.startObject(6);
        builder.addReference(0, queryTitleOffset);
        builder.addReference(1, resultsOffset);
        builder.addReference(2, idOffset);
        builder.addReference(3, queryFunctionOffset);
        builder.addReference(4, searchResultStyleListOffset);
        builder.addReference(5, sessionIdOffset);
        // A parent stores the offset returned here with addReference, as
        // FetchGraphSearchPostsWithFiltersModel does in its slot 0.
        return builder.endObject();
    }

    /**
     * Reads the object at position i in buffer, using the same six slot indices that flatten
     * wrote. Every field is overwritten, including ones set earlier by a builder or a Parcel.
     */
    public final void initFromFlatBuffer(MutableFlatBuffer buffer, int i) {
        queryTitle = buffer.getFlattenable(i,
                0, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel.class);
        results = buffer.getFlattenable(i, 1,
                FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel.class);
        id = buffer.getString(i, 2);
        queryFunction = buffer.getString(i, 3);
        searchResultStyleList = ImmutableListHelper.toImmutableList(buffer.getEnumList(i, 4, GraphQLGraphSearchResultsDisplayStyle.class));
        sessionId = buffer.getString(i, 5);
    }

    /**
     * Casts the throwable to the inferred type parameter. Erasure makes the cast unchecked, so a
     * checked exception leaves without being declared. The method never returns normally; its
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
