/*
 * Holds the message-threads part of a thread-list query result: a count, an unseen count, a sync
 * sequence id and an immutable list of thread-info nodes. Instances come from a builder, from JSON
 * through the deserializer and serializer named in the annotations, or from an Android parcel
 * through CREATOR. The parcel read must follow the exact field order of writeToParcel. A visitor
 * passed to accept reaches this model first and then each node in list order.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel implements ThreadQueriesInterfaces$ThreadListQuery$MessageThreads,
                                                                                 Cloneable {
    /**
     * Android calls this to rebuild the model. createFromParcel goes straight to the one-argument
     * parcel constructor, and newArray only allocates a null-filled array of the given size.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel>() {
        @Override
        public final ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel createFromParcel(Parcel source) {
            return new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel(source);
        }

        @Override
        public final ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel[] newArray(int size) {
            return new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel[size];
        }
    };
    public int modelState = 0;
    @JsonProperty("count")
    final int count;
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<ThreadQueriesModels$ThreadInfoModel> nodes;
    @JsonProperty("sync_sequence_id") @Nullable final String syncSequenceId;
    @JsonProperty("unseen_count")
    final int unseenCount;

    /**
     * Routes the no-argument case through the builder constructor, so a fresh builder's values are
     * applied with the same null-to-empty rule for the node list.
     */
    private ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel() {
        this(new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$Builder());
    }

    public final int getCount() {
        return count;
    }

    @Nullable
    public final ImmutableList<ThreadQueriesModels$ThreadInfoModel> getNodes() {
        return nodes;
    }

    @Nullable
    public final String getSyncSequenceId() {
        return syncSequenceId;
    }

    /** Entry point of the parcel creator; the byte is ignored. */
    ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    private ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel(Parcel parcel) {
        // Reads must mirror writeToParcel exactly: int, int, string, list. Swapping the two int
        // reads would silently exchange count and unseenCount, because both are plain ints.
        this.count = parcel.readInt();
        this.unseenCount = parcel.readInt();
        this.syncSequenceId = parcel.readString();
        // The thread-info model's class loader is passed so the parceled list elements can be
        // recreated as that type.
        ArrayList nodeList = parcel.readArrayList(ThreadQueriesModels$ThreadInfoModel.class.getClassLoader());
        this.nodes = ImmutableListHelper.toImmutableList(nodeList);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
        parcel.writeInt(this.unseenCount);
        parcel.writeString(this.syncSequenceId);
        parcel.writeList(this.nodes);
    }

    @Override
    public final java.lang.Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same node list and sync id
        // string. The fields are final, so neither copy can reassign them.
        return super.clone();
    }

    private ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$Builder builder) {
        this.count = builder.unreadCount;
        this.unseenCount = builder.totalCount;
        this.syncSequenceId = builder.cursor;
        // A missing thread list becomes an empty ImmutableList, so a builder-made instance never
        // has null nodes. The field is still marked nullable for the other construction paths,
        // which is why accept checks it.
        if (builder.threads == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.threads;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's shared static key-to-field map, not a copy. Reading that
        // static field also forces the deserializer class to initialize on first use.
        return ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 1073;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The nodes are visited only when the visitor accepts this model.
        if (visitor.visitModel(this)) {
            if (this.nodes != null) {
                Iterator iterator = this.nodes.iterator();
                while (iterator.hasNext()) {
                    // Each node is cast to the visitable interface and receives the same visitor,
                    // in list order.
                    GraphQLVisitableModel threadInfoModel = (GraphQLVisitableModel) iterator.next();
                    threadInfoModel.accept(visitor);
                }
            }
        }
    }
}
