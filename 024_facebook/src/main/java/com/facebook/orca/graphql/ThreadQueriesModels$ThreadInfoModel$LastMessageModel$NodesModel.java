/*
 * Holds one node of a thread's last-message list: an optional GraphQL object type, a snippet
 * string and the sender as a participant model. The three fields can come from a Builder, from
 * JSON through the named deserializer, from a Parcel or from a flat buffer. They are written back
 * through the serializer, writeToParcel or toFlatBuffer. The Parcel path and the flat-buffer path
 * each use their own field order, so the reader and writer of a path must change together. accept
 * lets a visitor go on from this node into its sender.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel implements Flattenable, ThreadQueriesInterfaces$ThreadInfo$LastMessage$Nodes, Cloneable {

    /**
     * Android calls createFromParcel to rebuild an instance through the private Parcel
     * constructor, and newArray to allocate typed arrays; both are needed for the model to travel
     * in a Parcel.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel>() {
        @Override
        public ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel(parcel);
        }

        @Override
        public ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel[] newArray(int size) {
            return new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel[size];
        }
    };
    public int mutableFlags = 0;
    /**
     * In a flat buffer this field is stored only as its name string, and loadFromFlatBuffer
     * rebuilds it from that name.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("snippet")
    @Nullable
    String snippet;
    @JsonProperty("message_sender")
    @Nullable
    ThreadQueriesModels$ParticipantInfoModel messageSender;

    public ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel() {
        this(new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$Builder());
    }

    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return graphqlObjectType;
    }

    @Nullable
    public final String getSnippet() {
        return snippet;
    }

    @Nullable
    public final ThreadQueriesModels$ParticipantInfoModel getMessageSender() {
        return messageSender;
    }

    /**
     * Reads in exactly the order writeToParcel writes: type, snippet, sender. Reordering either
     * side would put values into the wrong fields.
     */
    private ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel(Parcel parcel) {
        graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        snippet = parcel.readString();
        messageSender = (ThreadQueriesModels$ParticipantInfoModel) parcel.readParcelable(ThreadQueriesModels$ParticipantInfoModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(graphqlObjectType, flags);
        parcel.writeString(snippet);
        parcel.writeParcelable(messageSender, flags);
    }

    @Override
    public final Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the same snippet and sender
        // objects. The catch cannot be reached while the class implements Cloneable.
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new AssertionError("Cloning not supported.");
        }
    }

    private ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$Builder builder) {
        graphqlObjectType = builder.graphqlObjectType;
        snippet = builder.snippet;
        messageSender = builder.messageSender;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Fixed type code for this model; the sibling models return 571, 575, 577 and 569.
        return 561;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The sender is visited only when the visitor accepts this node and a sender exists. The
        // type field is never handed to the visitor.
        if (visitor.visitModel(this) && messageSender != null) {
            messageSender.accept(visitor);
        }
    }

    public final int toFlatBuffer(FlatBufferBuilder builder) {
        // The strings and the child object are written before startObject so their offsets exist
        // when the table references are added. The slots are snippet 0, sender 1 and type name 2,
        // an order that differs from the Parcel order; loadFromFlatBuffer reads the same slots.
        int snippetOffset = builder.createString(snippet);
        int messageSenderOffset = builder.createFlattenable(messageSender);
        int graphqlObjectTypeOffset = builder.createString(graphqlObjectType != null ? graphqlObjectType.getName() : null);
        builder.startObject(3);
        builder.addReference(0, snippetOffset);
        builder.addReference(1, messageSenderOffset);
        builder.addReference(2, graphqlObjectTypeOffset);
        return builder.endObject();
    }

    public final void loadFromFlatBuffer(MutableFlatBuffer buffer, int offset) {
        snippet = buffer.getString(offset, 0);
        messageSender = buffer.getFlattenable(offset, 1, ThreadQueriesModels$ParticipantInfoModel.class);
        String typeName = buffer.getString(offset, 2);

        // When slot 2 holds no name, the type field keeps the value it had before the load instead
        // of being set to null.
        if (typeName != null) {
            graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }
}
