/*
 * Wraps the list of nodes for a thread's last message, each node being a NodesModel. The list
 * reaches the model from a Builder, from JSON through the named deserializer, from a Parcel or
 * from a flat buffer. It leaves through the serializer, writeToParcel or toFlatBuffer. getNodes
 * never returns null, so callers can iterate without a check, and accept passes a visitor on to
 * every node.
 */
package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_LastMessageModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_LastMessageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel$LastMessageModel implements Flattenable, ThreadQueriesInterfaces$ThreadInfo$LastMessage, Cloneable {

    /**
     * Rebuilds instances through the private Parcel constructor; newArray lets Android allocate
     * arrays of this type.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$LastMessageModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$LastMessageModel>() {
        @Override
        public ThreadQueriesModels$ThreadInfoModel$LastMessageModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$ThreadInfoModel$LastMessageModel(parcel);
        }

        @Override
        public ThreadQueriesModels$ThreadInfoModel$LastMessageModel[] newArray(int size) {
            return new ThreadQueriesModels$ThreadInfoModel$LastMessageModel[size];
        }
    };
    public int mutableFlags = 0;
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel> nodes;

    public ThreadQueriesModels$ThreadInfoModel$LastMessageModel() {
        this(new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$Builder());
    }

    /**
     * A null field is reported as an empty immutable list, so to callers a missing list and an
     * empty one look the same.
     */
    @Nonnull
    public final ImmutableList<ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel> getNodes() {
        return nodes == null ? ImmutableList.of() : nodes;
    }

    private ThreadQueriesModels$ThreadInfoModel$LastMessageModel(Parcel parcel) {
        // readArrayList needs the element class's loader to recreate the NodesModel entries
        // written by writeList. The result is converted to an ImmutableList to fit the field type.
        nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The whole list is written as one value, which the Parcel constructor reads back with
        // readArrayList; it must stay the only value written.
        parcel.writeList(nodes);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new AssertionError("Cloning not supported.");
        }
    }

    private ThreadQueriesModels$ThreadInfoModel$LastMessageModel(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$Builder builder) {
        // An unset builder list becomes an empty list, so models made through the Builder start
        // with a non-null list.
        if (builder.nodes == null) {
            nodes = ImmutableList.of();
        }
        else {
            nodes = builder.nodes;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_ThreadInfoModel_LastMessageModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
    }

    public final int getGraphQLType() {
        return 571;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Nodes are visited in list order, and only when the visitor accepts this wrapper; a null
        // list is skipped. Each element is cast to GraphQLVisitableModel, so any entry that does
        // not implement it would throw here.
        if (visitor.visitModel(this) && nodes != null) {
            for (Iterator iterator = nodes.iterator(); iterator.hasNext();) {
                GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                model.accept(visitor);
            }
        }
    }

    public final int toFlatBuffer(FlatBufferBuilder builder) {
        // The node list is written first and stored as the only reference in a one-slot table, at
        // slot 0, which loadFromFlatBuffer reads back.
        int nodesOffset = builder.createFlattenableList(nodes);
        builder.startObject(1);
        builder.addReference(0, nodesOffset);
        return builder.endObject();
    }

    public final void loadFromFlatBuffer(MutableFlatBuffer buffer, int offset) {
        nodes = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(offset, 0, ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class));
    }
}
