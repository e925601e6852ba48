/*
 * Holds one filtered search query: three nullable strings (id, session id, query function) plus
 * two nullable child models, a query title and a page of modules. Interface getters hand out the
 * child models under their interface types, and getPrimaryKey exposes the id. The parcel format
 * writes id, sessionId, queryFunction, queryTitle, modules in that order, and the flat buffer uses
 * five slots in the same order. A visitor descends into the title and then the modules, but only
 * when visitModel returns true.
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
@JsonDeserialize(using = FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModelDeserializer.class)
@JsonSerialize(using = FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel implements Flattenable, FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery, Cloneable {
    public static final Parcelable.Creator<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel> CREATOR = new Parcelable.Creator<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel>() {
        @Override // android.os.Parcelable.Creator
        public final FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel createFromParcel(Parcel parcel) {
            return new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel[] newArray(int size) {
            return new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel[size];
        }
    };
    public int cachedHashCode = 0;
    /**
     * The id is also returned by getPrimaryKey and may be null.
     */
    @JsonProperty("id")
    @Nullable
    String id;
    /**
     * The modules child is nullable and holds the edges and paging data; accept and toFlatBuffer
     * both pass it on to its own methods.
     */
    @JsonProperty("modules")
    @Nullable
    FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel modules;
    @JsonProperty("query_function")
    @Nullable
    String queryFunction;
    /**
     * The query title child is nullable and is visited before the modules.
     */
    @JsonProperty("query_title")
    @Nullable
    FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel queryTitle;
    @JsonProperty("session_id")
    @Nullable
    String sessionId;

    /**
     * The marker byte only distinguishes this overload, which forwards to the private parcel
     * constructor.
     */
    FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    public FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel() {
        this(new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$Builder());
    }

    @Override
    @Nullable
    public final FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery$QueryTitle getQueryTitle() {
        // The interface getter delegates to the private getter, which returns the concrete model
        // field, so a null passes through.
        return getQueryTitleModel();
    }

    @Override
    @Nullable
    public final FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery$Modules getModules() {
        return getModulesModel();
    }

    @Override
    @Nullable
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    @Nullable
    public final String getQueryFunction() {
        return this.queryFunction;
    }

    @Nullable
    private FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel getQueryTitleModel() {
        return this.queryTitle;
    }

    @Nullable
    private FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel getModulesModel() {
        return this.modules;
    }

    private FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel(Parcel parcel) {
        // The parcel order id, sessionId, queryFunction, queryTitle, modules differs from the
        // field declaration order, and writeToParcel must keep exactly this same order.
        this.id = parcel.readString();
        this.sessionId = parcel.readString();
        this.queryFunction = parcel.readString();
        // Each child model is read with its own class's loader so the parcel can resolve the
        // nested type.
        this.queryTitle = (FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel) parcel.readParcelable(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel.class.getClassLoader());
        this.modules = (FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel) parcel.readParcelable(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // These writes mirror the reads in the parcel constructor, and reordering either side
        // shifts every later field.
        parcel.writeString(this.id);
        parcel.writeString(this.sessionId);
        parcel.writeString(this.queryFunction);
        parcel.writeParcelable(this.queryTitle, flags);
        parcel.writeParcelable(this.modules, flags);
    }

    @Override
    public final Object clone() {
        try {
            // The clone shares the same queryTitle and modules instances, so changes to those
            // children are seen by both copies.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$Builder builder) {
        // Every field is copied from the builder by reference, and none of them receives a
        // default, so any unset field stays null.
        this.id = builder.id;
        this.sessionId = builder.sessionId;
        this.queryFunction = builder.queryFunction;
        this.queryTitle = builder.queryTitle;
        this.modules = builder.modules;
    }

    @Nullable
    public final String getPrimaryKey() {
        // The id serves as the primary key and may be null when it was never set.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // This is a fixed type code that is the same for every instance of this model.
        return 360;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // When visitModel returns true, the title is visited first and the modules after it, and
        // each is skipped when it is null.
        if (visitor.visitModel(this)) {
            if (this.queryTitle != null) {
                this.queryTitle.accept(visitor);
            }
            if (this.modules != null) {
                this.modules.accept(visitor);
            }
        }
    }

    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // All five child offsets are created before startObject, because nested strings and tables
        // cannot be written while this table is open.
        int idOffset = flatBufferBuilder.createString(this.id);
        int sessionIdOffset = flatBufferBuilder.createString(this.sessionId);
        int queryFunctionOffset = flatBufferBuilder.createString(this.queryFunction);
        int queryTitleOffset = flatBufferBuilder.createFlattenable(this.queryTitle);
        int modulesOffset = flatBufferBuilder.createFlattenable(this.modules);
        // Five slots are reserved: 0 for id, 1 for sessionId, 2 for queryFunction, 3 for
        // queryTitle and 4 for modules.
        flatBufferBuilder.startObject(5);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, sessionIdOffset);
        flatBufferBuilder.addReference(2, queryFunctionOffset);
        flatBufferBuilder.addReference(3, queryTitleOffset);
        flatBufferBuilder.addReference(4, modulesOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // The slot indexes here must match those in toFlatBuffer, and the strings use getString
        // while the child models use getFlattenable with their concrete classes.
        this.id = mutableFlatBuffer.getString(offset, 0);
        this.sessionId = mutableFlatBuffer.getString(offset, 1);
        this.queryFunction = mutableFlatBuffer.getString(offset, 2);
        this.queryTitle = mutableFlatBuffer.getFlattenable(offset, 3, FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel.class);
        this.modules = mutableFlatBuffer.getFlattenable(offset, 4, FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel.class);
    }

    // Throws any throwable unchecked, so clone() needs no throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased, so the throwable passed in is rethrown as is.
        throw (T) thrown;
    }
}
