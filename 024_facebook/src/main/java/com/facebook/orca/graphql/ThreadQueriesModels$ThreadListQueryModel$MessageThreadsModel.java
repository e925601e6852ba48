/*
 * Holds one page of a thread list query result: counters, a sync sequence id, a mute deadline, the
 * thread nodes and paging info. The same seven fields move through four encodings, each with its
 * own fixed order: a Builder for construction, an Android Parcel, a FlatBuffer table written by
 * pack and read back by readFromModel, and JSON through the annotated Jackson serializer and
 * deserializer. The nested thread and page-info models are walked by accept and are parcelled or
 * flattened through their own methods.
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

@JsonDeserialize(using = ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel implements Flattenable, ThreadQueriesInterfaces$ThreadListQuery$MessageThreads, Cloneable {
    public int state = 0;
    @JsonProperty("count")
    int count;
    @JsonProperty("mute_until")
    int muteUntil;
    /**
     * May hold null. getNodes and the Builder constructor turn null into an empty list, but accept
     * and pack use the raw field.
     */
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<ThreadQueriesModels$ThreadInfoModel> nodes;
    @JsonProperty("page_info")
    @Nullable
    ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel pageInfo;
    @JsonProperty("sync_sequence_id")
    @Nullable
    String syncSequenceId;
    @JsonProperty("unread_count")
    int unreadCount;
    @JsonProperty("unseen_count")
    int unseenCount;
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel> CREATOR = new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$1();

    /**
     * The byte argument is ignored. It only gives this package-visible entry a signature distinct
     * from the private Parcel constructor, so other code in the package can reach it.
     */
    ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel(Parcel in, byte b) {
        this(in);
    }

    /**
     * Builds from an empty Builder, so nodes becomes an empty list if the Builder leaves it null,
     * and every other field takes the Builder's default.
     */
    public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel() {
        this(new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$Builder());
    }

    @Override
    public final int describeContents() {
        // Zero means the parcelled form carries no file descriptors.
        return 0;
    }

    public final int getUnseenCount() {
        return this.unseenCount;
    }

    public final int getUnreadCount() {
        return this.unreadCount;
    }

    @Nullable
    public final String getSyncSequenceId() {
        return this.syncSequenceId;
    }

    public final int getMuteUntil() {
        return this.muteUntil;
    }

    @Nonnull
    public final ImmutableList<ThreadQueriesModels$ThreadInfoModel> getNodes() {
        // Never returns null, unlike the field, so callers can iterate without a check.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    @Nullable
    public final ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel getPageInfo() {
        return this.pageInfo;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: count, unseenCount,
     * unreadCount, syncSequenceId, muteUntil, nodes, pageInfo. Adding or reordering a field in
     * only one of the two methods shifts every later read.
     */
    private ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel(Parcel in) {
        this.count = in.readInt();
        this.unseenCount = in.readInt();
        this.unreadCount = in.readInt();
        this.syncSequenceId = in.readString();
        this.muteUntil = in.readInt();
        // The node model's class loader is passed so that the list elements are rebuilt as that
        // type.
        this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(ThreadQueriesModels$ThreadInfoModel.class.getClassLoader()));
        this.pageInfo = (ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel) in.readParcelable(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor, so keep both in step.
        dest.writeInt(this.count);
        dest.writeInt(this.unseenCount);
        dest.writeInt(this.unreadCount);
        dest.writeString(this.syncSequenceId);
        dest.writeInt(this.muteUntil);
        dest.writeList(this.nodes);
        dest.writeParcelable(this.pageInfo, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same nodes list and
            // pageInfo instance. Because the class implements Cloneable, the catch only rethrows
            // anything unexpected as unchecked.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies the builder fields one by one. Only nodes is normalized, from null to an empty list;
     * syncSequenceId and pageInfo may stay null.
     */
    private ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$Builder builder) {
        this.count = builder.count;
        this.unseenCount = builder.unseenCount;
        this.unreadCount = builder.unreadCount;
        this.syncSequenceId = builder.syncSequenceId;
        this.muteUntil = builder.muteUntil;
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
        this.pageInfo = builder.pageInfo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's shared static map, not a map owned by this instance.
        return ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelDeserializer.FIELDNAME_2_FBJSONFIELD;
    }

    public final int getGraphQLType() {
        return 1171;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true, which lets the visitor skip the
        // whole subtree. Nodes are visited in list order, before pageInfo.
        if (visitor.visitModel(this)) {
            if (this.nodes != null) {
                Iterator iterator = this.nodes.iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (this.pageInfo != null) {
                this.pageInfo.accept(visitor);
            }
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string, list and nested table must be written before startObject, because a
        // FlatBuffer table can't be built while another object is open. The table stores only
        // their offsets.
        int __string_syncSequenceId = flatBufferBuilder.createString(this.syncSequenceId);
        int __array_nodes = flatBufferBuilder.createFlattenableList(this.nodes);
        int __pageInfo_page_info = flatBufferBuilder.createFlattenable(this.pageInfo);
        // Seven slots. The indices 0 to 6 below must match the ones readFromModel reads; for
        // example, slot 3 is the sync sequence id string in both.
        flatBufferBuilder.startObject(7);
        flatBufferBuilder.addInt(0, this.count);
        flatBufferBuilder.addInt(1, this.unseenCount);
        flatBufferBuilder.addInt(2, this.unreadCount);
        flatBufferBuilder.addReference(3, __string_syncSequenceId);
        flatBufferBuilder.addInt(4, this.muteUntil);
        flatBufferBuilder.addReference(5, __array_nodes);
        flatBufferBuilder.addReference(6, __pageInfo_page_info);
        return flatBufferBuilder.endObject();
    }

    public final void readFromModel(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // Reads each slot of the table at offset back into the fields and overwrites any earlier
        // values. Each field's index mirrors pack.
        this.count = mutableFlatBuffer.getInt(offset, 0);
        this.unseenCount = mutableFlatBuffer.getInt(offset, 1);
        this.unreadCount = mutableFlatBuffer.getInt(offset, 2);
        this.syncSequenceId = mutableFlatBuffer.getString(offset, 3);
        this.muteUntil = mutableFlatBuffer.getInt(offset, 4);
        this.nodes = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(offset, 5, ThreadQueriesModels$ThreadInfoModel.class));
        this.pageInfo = mutableFlatBuffer.getFlattenable(offset, 6, ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel.class);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(...) and
        // satisfy the compiler, though it never returns normally.
        throw (T) thrown;
    }
}
