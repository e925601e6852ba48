/*
 * Holds a list of GraphQLStoryAttachment nodes and moves it between forms: JSON through the paired
 * deserializer and serializer, an Android Parcel, and a FlatBuffer table with one slot. accept
 * walks the model and then its nodes for a GraphQLModelVisitor. The Parcel and FlatBuffer paths
 * carry only nodes and never set version, which therefore keeps its initial 0.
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

@JsonDeserialize(using = GraphQLSuggestedVideoConnectionDeserializer.class)
@JsonSerialize(using = GraphQLSuggestedVideoConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLSuggestedVideoConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    public int version = 0;
    @JsonProperty("nodes")
    @Nullable
    private ImmutableList<GraphQLStoryAttachment> nodes;

    @JsonGetter("nodes")
    @Nullable
    public ImmutableList<GraphQLStoryAttachment> getNodes() {
        return this.nodes;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLSuggestedVideoConnectionDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.SuggestedVideoConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true, but afterVisitModel runs either
        // way, so each call to accept makes one visitModel and one afterVisitModel call for this
        // model.
        if (graphQLModelVisitor.visitModel(this)) {
            if (getNodes() != null) {
                Iterator iterator = getNodes().iterator();
                while (iterator.hasNext()) {
                    // Each element is cast to GraphQLVisitableModel; an element of another type
                    // would fail here with ClassCastException.
                    GraphQLVisitableModel node = (GraphQLVisitableModel) iterator.next();
                    node.accept(graphQLModelVisitor);
                }
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GraphQLSuggestedVideoConnection() {
        // Starts with an empty list rather than null, so a fresh instance can be visited, parceled
        // or packed without a null check; JSON or buffer input may later replace it.
        this.nodes = ImmutableList.of();
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same nodes list; because
            // this final class implements Cloneable, the catch is not reached.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            throw sneakyThrow(ex);
        }
    }

    GraphQLSuggestedVideoConnection(Parcel parcel) {
        // Reads the single list written by writeToParcel, using the attachment class loader so its
        // elements can be recreated.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryAttachment.class.getClassLoader()));
    }

    public void readFromBuffer(ByteBuffer byteBuffer, int offset) {
        this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 0, GraphQLStoryAttachment.class));
    }

    public int packInto(FlatBufferBuilder flatBufferBuilder) {
        // Child offsets must exist before startObject opens this table; slot 0 then holds them,
        // matching index 0 read by readFromBuffer.
        int[] nodes_index = flatBufferBuilder.createModelOffsets(this.nodes);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReferences(0, nodes_index);
        return flatBufferBuilder.endObject();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.nodes);
    }

    public static final Creator<GraphQLSuggestedVideoConnection> CREATOR = new Creator<GraphQLSuggestedVideoConnection>() {
        @Override
        public GraphQLSuggestedVideoConnection createFromParcel(Parcel parcel) {
            return new GraphQLSuggestedVideoConnection(parcel);
        }

        @Override
        public GraphQLSuggestedVideoConnection[] newArray(int size) {
            return new GraphQLSuggestedVideoConnection[size];
        }
    };

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
