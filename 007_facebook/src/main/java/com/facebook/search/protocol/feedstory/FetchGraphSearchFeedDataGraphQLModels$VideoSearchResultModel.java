/*
 * Wraps one video results page so that it can travel through JSON, a Builder, a Parcel or a flat
 * buffer. Every path hands the nested ResultsModel to that model's own code. The wrapper adds just
 * one parcelable to a Parcel and one reference slot to a flat buffer.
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

@JsonDeserialize(using = FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel implements Flattenable,
        FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult, Cloneable {
    /**
     * Android reads this static field by name to recreate the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel> CREATOR = new FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$1();
    public int state = 0;
    @JsonProperty("results")
    @Nullable
    FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel results;

    /**
     * Returns the nested page under its interface type, or null when no results were set.
     */
    @Override
    @Nullable
    public final FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult$Results getResults() {
        return getResultsModel();
    }

    /**
     * The byte argument is unused; the call only forwards to the private Parcel constructor.
     */
    FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Builds from a new Builder, copying only its results field.
     */
    public FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel() {
        this(new FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$Builder());
    }

    @Nullable
    private FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel getResultsModel() {
        return results;
    }

    /**
     * Reads the one nested page with its class's loader. A null that was written reads back as
     * null.
     */
    private FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel(Parcel parcel) {
        results = (FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel) parcel.readParcelable(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel.class
                .getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A single nested page is written, matching the single read in the Parcel constructor.
        parcel.writeParcelable(results, flags);
    }

    @Override
    public final Object clone() {
        try {
            // The copy is shallow, so the clone shares one ResultsModel with this wrapper.
            return super.clone();
        } catch (Throwable throwable) {
            // The class implements Cloneable, so CloneNotSupportedException is not thrown here.
            // Any throwable is rethrown unchecked.
            throw sneakyThrow(throwable);
        }
    }

    private FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$Builder builder) {
        results = builder.results;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map from the deserializer.
        return FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type number, the same one the filtered query models in this document return.
        return 370;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // visitModel always runs first, and the results page is visited only when that call
        // returns true and the field is non-null.
        if (visitor.visitModel(this) && results != null) {
            results.accept(visitor);
        }
    }

    /**
     * The nested offset is created before startObject and stored in slot 0, which
     * initFromFlatBuffer reads.
     */
    public final int flatten(FlatBufferBuilder builder) {
        int resultsOffset = builder.createFlattenable(results);
        builder.startObject(1);
        builder.addReference(0, resultsOffset);
        return builder.endObject();
    }

    /**
     * Replaces the results field with the model in slot 0 of the object at position i.
     */
    public final void initFromFlatBuffer(MutableFlatBuffer buffer, int i) {
        results = buffer.getFlattenable(i, 0,
                FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel.class);
    }

    /**
     * Rethrows any throwable undeclared through an unchecked generic cast. It never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
