/*
 * Models one edge of the search modules connection, holding a single nullable
 * KeywordSearchModuleFragmentModel node. The node moves along four paths that must stay in step:
 * an Android Parcel (writeToParcel and the parcel constructor), a FlatBuffer (flatten and
 * readFromBuffer, slot 0), Jackson JSON through the classes named in the annotations, and a
 * visitor walk that descends into the node. Instances are built empty, from a Builder or from a
 * Parcel. clone gives a shallow copy that shares the node.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModel_ModulesModel_EdgesModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModel_ModulesModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery$Modules$Edges, Cloneable {
    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel$1();
    public int state = 0;
    @JsonProperty("node")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel node;

    /**
     * Exposes the node through its interface type and returns null when no node is set.
     */
    @Override
    @Nullable
    public final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment getNode() {
        return getNodeModel();
    }

    /**
     * Entry point used by the creator. The byte argument is ignored, and the reading is delegated
     * to the private parcel constructor.
     */
    FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel$Builder());
    }

    @Nullable
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel getNodeModel() {
        return this.node;
    }

    /**
     * Reads back exactly what writeToParcel wrote, which is one Parcelable. It is resolved with
     * the fragment model's class loader, and a null that was written reads back as null.
     */
    private FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel(Parcel parcel) {
        this.node = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.node, i);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the node. Any throwable is rethrown
     * through rethrow$ because this clone declares no exception.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModel_ModulesModel_EdgesModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 359;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The node is visited only when visitModel returns true for this edge and a node is
        // present, so returning false prunes the subtree.
        if (visitor.visitModel(this) && this.node != null) {
            this.node.accept(visitor);
        }
    }

    // Writes the node into a one-field table and returns the table's offset.
    public final int flatten(FlatBufferBuilder builder) {
        // The node table is written before startObject because a FlatBuffer table cannot contain
        // objects built while it is open. Only the node's offset then goes into slot 0.
        int nodeOffset = builder.createFlattenable(this.node);
        builder.startObject(1);
        builder.addReference(0, nodeOffset);
        return builder.endObject();
    }

    // Reads the node back from the table at the given position.
    public final void readFromBuffer(MutableFlatBuffer buffer, int i) {
        // Slot 0 must match the index used in flatten. The class argument tells the buffer which
        // model to build.
        this.node = buffer.getFlattenable(i, 0, FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the throwable leaves unchanged, and the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
