/*
 * Wraps a single nullable text string that serves as a query title. The string goes out and back
 * unchanged through a parcel, through a one-slot flat buffer, or through a builder, and a visitor
 * sees only this model because it has no child models.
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
@JsonDeserialize(using = FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_QueryTitleModelDeserializer.class)
@JsonSerialize(using = FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_QueryTitleModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel implements Flattenable, FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery$QueryTitle, Cloneable {
    /**
     * Android rebuilds instances through this creator, which hands the parcel to the private
     * constructor.
     */
    public static final Parcelable.Creator<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel> CREATOR = new Parcelable.Creator<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel>() {
        @Override // android.os.Parcelable.Creator
        public final FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel createFromParcel(Parcel parcel) {
            return new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel[] newArray(int size) {
            return new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel[size];
        }
    };
    public int cachedHashCode = 0;
    /**
     * The text may be null if the JSON omits it or the builder never sets it.
     */
    @JsonProperty("text")
    @Nullable
    String text;

    FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel(Parcel parcel, byte marker) {
        // The marker byte is ignored; this constructor only forwards to the private parcel
        // constructor.
        this(parcel);
    }

    public FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel() {
        this(new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel$Builder());
    }

    @Override
    @Nullable
    public final String getText() {
        return this.text;
    }

    private FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel(Parcel parcel) {
        // This reads the one string that writeToParcel writes, so the two must change together.
        this.text = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // A null text is written here and read back by readString in the parcel constructor.
        parcel.writeString(this.text);
    }

    @Override
    public final Object clone() {
        try {
            // The copy is shallow, but since the only field is an immutable String, the clone and
            // the original cannot affect each other through it.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel$Builder builder) {
        // The text is taken from the builder by reference.
        this.text = builder.text;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_QueryTitleModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // This is a fixed type code that is the same for every instance.
        return 369;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The visitor's return value is ignored, because there are no child models to descend
        // into.
        visitor.visitModel(this);
    }

    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The string offset is created before startObject, because a flat-buffer table cannot be
        // open while other data is being written.
        int textOffset = flatBufferBuilder.createString(this.text);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, textOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // This reads slot 0, the same index toFlatBuffer writes the text reference into.
        this.text = mutableFlatBuffer.getString(offset, 0);
    }

    // Throws any throwable unchecked, so clone() needs no throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
