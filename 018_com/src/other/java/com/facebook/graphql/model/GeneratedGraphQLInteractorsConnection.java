/*
 * Holds one list of actor nodes and carries it through JSON (annotated field and getter), a flat
 * buffer (appendToBuilder and loadFromBuffer, slot 0) and an Android Parcel (writeToParcel and the
 * Parcel constructor). accept visits each node when the visitor asks for children. The class is
 * abstract, and CREATOR builds the concrete GraphQLInteractorsConnection.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLInteractorsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    public static final Creator<GraphQLInteractorsConnection> CREATOR = new GeneratedGraphQLInteractorsConnectionCreator();
    /**
     * Starts at 0 in both constructors, and nothing else in this class reads or writes it.
     */
    public int cachedOffset;
    @JsonProperty("nodes")
    @Nullable
    private ImmutableList<GraphQLActor> nodes;

    @Nullable
    @JsonGetter("nodes")
    public ImmutableList<GraphQLActor> getNodes() {
        return this.nodes;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLInteractorsConnectionDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.InteractorsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The && short-circuits: nodes are visited only when visitModel returns true and the list
        // is not null, while endVisitModel runs in every case.
        if (graphQLModelVisitor.visitModel(this) && getNodes() != null) {
            Iterator it = getNodes().iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.endVisitModel(this);
    }

    public GeneratedGraphQLInteractorsConnection() {
        this.cachedOffset = 0;
        // An empty list rather than null, so a fresh instance reports zero nodes.
        this.nodes = ImmutableList.of();
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same node list.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void loadFromBuffer(ByteBuffer byteBuffer, int i) {
        // Reads the list from slot 0, the only slot that appendToBuilder writes.
        this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.readModelList(byteBuffer, i, 0, GraphQLActor.class));
    }

    public int appendToBuilder(FlatBufferBuilder flatBufferBuilder) {
        // Nodes are written before startObject, so the single-slot table stores only their
        // offsets.
        int[] nodeOffsets = flatBufferBuilder.flattenList(this.nodes);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addOffsets(0, nodeOffsets);
        return flatBufferBuilder.endObject();
    }

    protected GeneratedGraphQLInteractorsConnection(Parcel parcel) {
        this.cachedOffset = 0;
        // Reads the list that writeToParcel wrote with writeList; it is the only value in this
        // model's part of the Parcel.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActor.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.nodes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows any throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
