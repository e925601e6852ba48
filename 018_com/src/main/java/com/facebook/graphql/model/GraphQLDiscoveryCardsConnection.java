/*
 * Model for a list of discovery cards that can travel four ways: as JSON through the annotated
 * serializer and deserializer, as a flatbuffer table with one reference slot, through an Android
 * Parcel, and by a visitor walk. The public constructor starts nodes as an empty list, and both
 * readFromBuffer and the Parcel constructor replace the whole list. pack and readFromBuffer must
 * agree that slot 0 holds the node list.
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

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = GraphQLDiscoveryCardsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLDiscoveryCardsConnectionSerializer.class)
public final class GraphQLDiscoveryCardsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Android uses this creator to rebuild instances from a Parcel, and it passes the Parcel to
     * the package-private constructor below.
     */
    public static final Parcelable.Creator<GraphQLDiscoveryCardsConnection> CREATOR = new GraphQLDiscoveryCardsConnectionCreator();
    public int hashCache = 0;
    @JsonProperty("nodes")
    @Nullable
    private ImmutableList<GraphQLDiscoveryCard> nodes;
    
    @JsonGetter("nodes")
    @Nullable
    public ImmutableList<GraphQLDiscoveryCard> getNodes() {
        return this.nodes;
    }
    
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLDiscoveryCardsConnectionDeserializer.jsonFields;
    }
    
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.DiscoveryCardsConnection;
    }
    
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true, but afterVisitModel runs either
        // way, so each visit call is matched by one after-visit call.
        if (visitor.visitModel(this)) {
            if (getNodes() != null) {
                Iterator<GraphQLDiscoveryCard> it = getNodes().iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(visitor);
                }
            }
        }
        visitor.afterVisitModel(this);
    }
    
    public GraphQLDiscoveryCardsConnection() {
        this.nodes = ImmutableList.of();
    }
    
    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone and the original share the same
            // nodes list.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public void readFromBuffer(ByteBuffer buffer, int offset) {
        this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 0, GraphQLDiscoveryCard.class));
    }
    
    public int pack(FlatBufferBuilder builder) {
        // The child offsets have to be built before startObject, because a flatbuffer table cannot
        // be built while another object is still open.
        int[] nodeOffsets = builder.createModelOffsets(this.nodes);
        // Reserves a single field slot, and index 0 below is that slot.
        builder.startObject(1);
        builder.addReferences(0, nodeOffsets);
        return builder.endObject();
    }
    
    GraphQLDiscoveryCardsConnection(Parcel in) {
        // This reads a list in the same shape that writeToParcel writes with writeList, and it
        // uses the card class's loader to rebuild each element.
        this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLDiscoveryCard.class.getClassLoader()));
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(this.nodes);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
