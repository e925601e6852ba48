/*
 * Wraps a single filtered video query and moves it through JSON, a Builder, Android Parcels and
 * flat buffers. Every path hands the nested FilteredQueryModel to that model's own reading or
 * writing code. The wrapper contributes one parcelable to a Parcel and one reference slot to a
 * flat buffer.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchGraphSearchFeedDataGraphQLModels_FetchGraphSearchVideosWithFiltersModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchFeedDataGraphQLModels_FetchGraphSearchVideosWithFiltersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel implements Flattenable,
        FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchVideosWithFilters, Cloneable {
    /**
     * Android reads this static field by name to recreate the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel> CREATOR = new FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel$1();
    public int state = 0;
    @JsonProperty("filtered_query")
    @Nullable
    FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel$FilteredQueryModel filteredQuery;

    /**
     * Exposes the nested model under its interface type. It is null when no filtered query was
     * present.
     */
    @Override
    @Nullable
    public final FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchVideosWithFilters$FilteredQuery getFilteredQuery() {
        return getFilteredQueryModel();
    }

    /**
     * The byte argument is never read; this overload forwards to the private Parcel constructor.
     */
    FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Builds from a new Builder; only its filtered query is copied.
     */
    public FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel() {
        this(new FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel$Builder());
    }

    @Nullable
    private FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel$FilteredQueryModel getFilteredQueryModel() {
        return filteredQuery;
    }

    /**
     * Reads one nested parcelable with the nested class's loader. A null that was written comes
     * back as null.
     */
    private FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel(Parcel parcel) {
        filteredQuery = (FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel$FilteredQueryModel) parcel.readParcelable(FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel$FilteredQueryModel.class
                .getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A single nested model is written, matching the single read in the Parcel constructor.
        parcel.writeParcelable(filteredQuery, flags);
    }

    @Override
    public final Object clone() {
        try {
            // The shallow copy leaves the clone and this wrapper sharing one FilteredQueryModel.
            return super.clone();
        } catch (Throwable throwable) {
            // The class is Cloneable, so CloneNotSupportedException is not expected here. Any
            // throwable is rethrown unchecked.
            throw sneakyThrow(throwable);
        }
    }

    private FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel(FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel$Builder builder) {
        filteredQuery = builder.filteredQuery;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the deserializer's one static map.
        return FetchGraphSearchFeedDataGraphQLModels_FetchGraphSearchVideosWithFiltersModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 370;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // visitModel runs first because of the && order. The filtered query is visited only when
        // that returns true and the field is non-null.
        if (visitor.visitModel(this) && filteredQuery != null) {
            filteredQuery.accept(visitor);
        }
    }

    /**
     * The nested offset is created before startObject and written to slot 0, the index that
     * initFromFlatBuffer reads back.
     */
    public final int flatten(FlatBufferBuilder builder) {
        int filteredQueryOffset = builder.createFlattenable(filteredQuery);
        builder.startObject(1);
        builder.addReference(0, filteredQueryOffset);
        return builder.endObject();
    }

    /**
     * Replaces the filtered query with the model found in slot 0 of the object at position i.
     */
    public final void initFromFlatBuffer(MutableFlatBuffer buffer, int i) {
        filteredQuery = buffer.getFlattenable(i,
                0,
                FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel$FilteredQueryModel.class);
    }

    /**
     * Throws the given throwable without declaring it, by way of an unchecked generic cast. It
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
