/*
 * Wraps one list of ad-account nodes in a model that moves through the same routes as other
 * GraphQL models: Jackson JSON through its named deserializer, a one-slot FlatBuffer table, an
 * Android Parcel holding only the list, and a builder. accept visits each node in list order,
 * clone returns a shallow copy, and all constructors shown here set nodes to an empty
 * ImmutableList when no list is supplied.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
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
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLViewerAdAccountsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLViewerAdAccountsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLViewerAdAccountsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Android looks up this public static field by name when rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<GraphQLViewerAdAccountsConnection> CREATOR = new GraphQLViewerAdAccountsConnection$1();
    public int flags = 0;
    @JsonProperty("nodes")
    @Nullable
    private ImmutableList<GraphQLAdAccount> nodes;

    @Nullable
    @JsonGetter("nodes")
    public ImmutableList<GraphQLAdAccount> getNodes() {
        return this.nodes;
    }

    /**
     * Returns the deserializer's static, unmodifiable map, the same instance for every connection.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLViewerAdAccountsConnectionDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.ViewerAdAccountsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Both conditions must hold before descending: a false from visitModel or a null list
        // skips the nodes, and each element is cast to GraphQLVisitableModel before its accept is
        // called.
        if (graphQLModelVisitor.visitModel(this) && getNodes() != null) {
            Iterator it = getNodes().iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        // Called even when the children were skipped, so visitModel and afterVisitModel stay
        // paired for this node.
        graphQLModelVisitor.afterVisitModel(this);
    }

    /**
     * flags is already 0 from its initializer, so only the list needs a default here.
     */
    public GraphQLViewerAdAccountsConnection() {
        this.nodes = ImmutableList.of();
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields one by one, so the clone shares the same nodes list.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The nodes list lives in slot 0 of the table at position i, matching the single slot written
     * by packFlatBuffer.
     */
    public void readFlatBuffer(ByteBuffer byteBuffer, int i) {
        this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 0, GraphQLAdAccount.class));
    }

    public int packFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The node offsets are created before startObject, since the table can only reference
        // objects already in the builder.
        int[] nodesOffsets = flatBufferBuilder.createModelOffsets(this.nodes);
        // One slot, index 0; a new field would need a higher count and index here and in
        // readFlatBuffer.
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReferences(0, nodesOffsets);
        return flatBufferBuilder.endObject();
    }

    GraphQLViewerAdAccountsConnection(Parcel parcel) {
        // The parcel holds only the list, as written by writeToParcel; flags is not carried and
        // keeps its initializer value of 0.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAdAccount.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.nodes);
    }

    GraphQLViewerAdAccountsConnection(GraphQLViewerAdAccountsConnection$Builder builder) {
        // A builder with no list gives an empty ImmutableList; otherwise the builder's list is
        // used directly.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents include no special objects such as file descriptors.
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged while the compiler
        // treats it as unchecked.
        throw (T) thrown;
    }
}
