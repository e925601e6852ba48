/*
 * Holds one edge of a module list: a single nullable node model that can travel through Android
 * parcels, be copied shallowly, be walked by a visitor, and be written to or read from a flat
 * buffer. Instances come from a builder (the public no-arg constructor passes an empty one, so
 * node starts null), from the parcel creator, or from readFromBuffer filling the field in place.
 * The parcel writer and reader form one format, and the flat-buffer writer and reader form
 * another, so each pair must agree on field order or slot index.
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
@JsonDeserialize(using = FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_ModulesModel_EdgesModelDeserializer.class)
@JsonSerialize(using = FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_ModulesModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel implements Flattenable, FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery$Modules$Edges, Cloneable {
    /**
     * Android finds this static field by name to rebuild instances; createFromParcel reads back
     * exactly what writeToParcel wrote.
     */
    public static final Parcelable.Creator<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel> CREATOR = new Parcelable.Creator<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel>() {
        @Override // android.os.Parcelable.Creator
        public final FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel createFromParcel(Parcel parcel) {
            // The byte argument only selects the package-private overload; its value is ignored.
            return new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel[] newArray(int size) {
            // The array holds only nulls, at the size requested, as Parcelable.Creator requires.
            return new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel[size];
        }
    };
    public int cachedHashCode = 0;
    /**
     * The node can be null: JSON may omit it, the builder may leave it unset, and a parcel or
     * buffer may carry a null.
     */
    @JsonProperty("node")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel node;

    FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel(Parcel parcel, byte marker) {
        // The marker is discarded, so this constructor just forwards to the private parcel
        // constructor below.
        this(parcel);
    }

    public FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel() {
        this(new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel$Builder());
    }

    @Override
    @Nullable
    public final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment getNode() {
        // The concrete model is returned under its interface type, and a null node passes straight
        // through.
        return getNodeFragment();
    }

    @Nullable
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel getNodeFragment() {
        return this.node;
    }

    private FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel(Parcel parcel) {
        // The node class's loader is passed so the parcel can resolve the nested model type; this
        // read must stay in step with writeToParcel.
        this.node = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The parcel format is this one parcelable, so any field added here must also be read in
        // the same position in the parcel constructor.
        parcel.writeParcelable(this.node, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone copies shallowly, so the clone shares the same node instance, and
            // changes made through one are seen by the other.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel$Builder builder) {
        // The builder's node is kept by reference, not copied.
        this.node = builder.node;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map owned by the deserializer class.
        return FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_ModulesModel_EdgesModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // This is a fixed type code that is the same for every instance of this model.
        return 359;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The visitor's return value decides whether to descend: the node is visited only when
        // visitModel returns true and the node is non-null.
        if (visitor.visitModel(this) && this.node != null) {
            this.node.accept(visitor);
        }
    }

    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The child's offset has to exist before startObject, because a flat-buffer table cannot
        // be built while another one is open.
        int nodeOffset = flatBufferBuilder.createFlattenable(this.node);
        // One slot is reserved, and slot 0 holds the node reference.
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, nodeOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // This reads slot 0, the same index toFlatBuffer writes, so changing one index means
        // changing the other.
        this.node = mutableFlatBuffer.getFlattenable(offset, 0, FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class);
    }

    // Throws any throwable unchecked, so clone() needs no throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased, so no cast check happens here and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
