/*
 * Holds the top of a batch keyword search result: one nullable filtered query model, through which
 * the title, session, modules and edges are reached. Like its children, it round-trips through
 * parcels and a one-slot flat buffer, copies shallowly, and passes a visitor down to the filtered
 * query when visitModel returns true. Serializing or visiting this root therefore covers the whole
 * nested tree in one call, since each child handles its own fields in turn.
 */
package com.facebook.search.protocol;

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

@JsonDeserialize(using = FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModelDeserializer.class)
@JsonSerialize(using = FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel implements Flattenable, FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults, Cloneable {
    /**
     * Android rebuilds the whole tree through this creator, because each nested parcelable is read
     * by its own creator in turn.
     */
    public static final Parcelable.Creator<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel> CREATOR = new Parcelable.Creator<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel>() {
        @Override // android.os.Parcelable.Creator
        public final FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel createFromParcel(Parcel parcel) {
            return new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel[] newArray(int size) {
            return new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel[size];
        }
    };
    public int cachedHashCode = 0;
    /**
     * The filtered query may be null, and every method here checks for null or passes it through.
     */
    @JsonProperty("filtered_query")
    @Nullable
    FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel filteredQuery;

    FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel(Parcel parcel, byte marker) {
        // The marker byte is ignored and only selects this overload.
        this(parcel);
    }

    public FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel() {
        this(new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$Builder());
    }

    @Override
    @Nullable
    public final FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery getFilteredQuery() {
        // The concrete child model is returned under its interface type, and a null passes
        // through.
        return getFilteredQueryModel();
    }

    @Nullable
    private FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel getFilteredQueryModel() {
        return this.filteredQuery;
    }

    private FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel(Parcel parcel) {
        // The filtered query class's loader lets the parcel recreate the nested model, which then
        // reads its own fields in its own order.
        this.filteredQuery = (FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel) parcel.readParcelable(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writing the child writes the whole nested tree below it, so the parcel format of this
        // root depends on every nested model's writeToParcel.
        parcel.writeParcelable(this.filteredQuery, flags);
    }

    @Override
    public final Object clone() {
        try {
            // The copy is shallow, so the clone shares the same filteredQuery instance and,
            // through it, every nested model.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$Builder builder) {
        // The builder's filtered query is kept by reference, and if it was never set, the field
        // stays null.
        this.filteredQuery = builder.filteredQuery;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // This is a fixed type code that is the same for every instance.
        return 360;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The visitor descends only when visitModel returns true and a filtered query is present.
        if (visitor.visitModel(this) && this.filteredQuery != null) {
            this.filteredQuery.accept(visitor);
        }
    }

    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The child's offset must be built before startObject; flattening it also writes every
        // nested model beneath it first.
        int filteredQueryOffset = flatBufferBuilder.createFlattenable(this.filteredQuery);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, filteredQueryOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // This reads slot 0, the one toFlatBuffer writes, and the child then reads its own five
        // slots when accessed.
        this.filteredQuery = mutableFlatBuffer.getFlattenable(offset, 0, FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel.class);
    }

    // Throws any throwable unchecked, so clone() needs no throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is rethrown unchanged.
        throw (T) thrown;
    }
}
