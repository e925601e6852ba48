/*
 * Holds a sports match's status string and scheduled start time as a GraphQL fragment model. It
 * can be built from a Builder, read from or written to a Parcel, and flattened to or read from a
 * flat buffer. The Parcel path and the flat-buffer path both put status first and the long second,
 * and their readers must keep that order. With no nested models, a visitor sees only this model.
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

@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModel_SportsMatchDataModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModel_SportsMatchDataModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchComposerFragment$SportsMatchData, Cloneable {
    /**
     * Android looks up this CREATOR; its createFromParcel calls the package-private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel$1();
    public int cachedOffset;
    @JsonProperty("scheduled_start_time")
    long scheduledStartTime;
    @JsonProperty("status")
    @Nullable
    String status;

    /**
     * The byte argument is ignored; it only separates this signature from the private Parcel
     * constructor.
     */
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Uses an empty Builder, so status starts as null and scheduledStartTime as 0.
     */
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel$Builder());
    }

    /**
     * Must read status and then the long, matching the order writeToParcel writes them.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel(Parcel parcel) {
        this.cachedOffset = 0;
        this.status = parcel.readString();
        this.scheduledStartTime = parcel.readLong();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.status);
        parcel.writeLong(this.scheduledStartTime);
    }

    /**
     * Shallow copy through Object.clone; any throwable is rethrown unchecked.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel$Builder builder) {
        this.cachedOffset = 0;
        this.status = builder.status;
        this.scheduledStartTime = builder.scheduledStartTime;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModel_SportsMatchDataModelDeserializer.jsonFields;
    }

    public final int getGraphQLType() {
        return 919;
    }

    /**
     * The boolean from visitModel is not used, since there are no nested models to descend into.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
    }

    /**
     * The status string is written before startObject. Slot 0 then gets its offset, and slot 1
     * holds the long directly, with 0L passed as its default. readFrom uses the same slots and
     * default, so both must change together. Example: status "x" and time 1000 give slot 0 the
     * offset of "x" and slot 1 the value 1000.
     */
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        int b = flatBufferBuilder.createString(this.status);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, b);
        flatBufferBuilder.addLong(1, this.scheduledStartTime, 0L);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads slot 0 as the status and slot 1 as the long, passing the same 0L default that flatten
     * used.
     */
    public final void readFrom(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.status = mutableFlatBuffer.getString(i, 0);
        this.scheduledStartTime = mutableFlatBuffer.getLong(i, 1, 0L);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // Casting to T lets checked throwables escape undeclared; the return type only lets
        // callers write throw sneakyRethrow(...).
        throw (T) thrown;
    }
}
