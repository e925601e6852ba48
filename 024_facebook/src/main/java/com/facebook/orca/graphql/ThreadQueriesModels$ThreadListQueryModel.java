/*
 * Wraps the message_threads result of the thread list query as a single nullable child model. The
 * Parcel, FlatBuffer and visitor paths all delegate to that child. Each of them writes or reads
 * nothing of its own beyond the one reference to it, so the encodings of this wrapper stay in step
 * as long as each touches exactly one slot or value.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_ThreadListQueryModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadListQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadListQueryModel implements Flattenable, ThreadQueriesInterfaces$ThreadListQuery, Cloneable {
    public int state = 0;
    @JsonProperty("message_threads")
    @Nullable
    ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel messageThreads;
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel> CREATOR = new ThreadQueriesModels$ThreadListQueryModel$1();

    /**
     * The byte argument is ignored. It only separates this package-visible entry from the private
     * Parcel constructor.
     */
    ThreadQueriesModels$ThreadListQueryModel(Parcel in, byte b) {
        this(in);
    }

    public ThreadQueriesModels$ThreadListQueryModel() {
        // Builds from a fresh Builder, so messageThreads is whatever that Builder holds by
        // default.
        this(new ThreadQueriesModels$ThreadListQueryModel$Builder());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Nullable
    public final ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel getMessageThreads() {
        return this.messageThreads;
    }

    private ThreadQueriesModels$ThreadListQueryModel(Parcel in) {
        // The Parcel holds just the one nested parcelable. The child's class loader is needed to
        // rebuild it as the threads model.
        this.messageThreads = (ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel) in.readParcelable(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This must stay the only write, since the Parcel constructor reads exactly one parcelable
        // back.
        dest.writeParcelable(this.messageThreads, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same messageThreads instance.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private ThreadQueriesModels$ThreadListQueryModel(ThreadQueriesModels$ThreadListQueryModel$Builder builder) {
        this.messageThreads = builder.messageThreads;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_ThreadListQueryModelDeserializer.FIELDNAME_2_FBJSONFIELD;
    }

    public final int getGraphQLType() {
        return 1163;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The threads subtree is visited only when visitModel accepts this model and the child
        // exists; a null child ends the walk here.
        if (visitor.visitModel(this) && this.messageThreads != null) {
            this.messageThreads.accept(visitor);
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The child table is written first, because its offset must exist before this one-slot
        // table is opened.
        int __messageThreads_message_threads = flatBufferBuilder.createFlattenable(this.messageThreads);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, __messageThreads_message_threads);
        // Returns the offset of the finished table, which a parent can store as a reference.
        return flatBufferBuilder.endObject();
    }

    public final void readFromModel(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // Slot 0 matches the index pack writes.
        this.messageThreads = mutableFlatBuffer.getFlattenable(offset, 0, ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so clone can write throw sneakyThrow(...), though it
        // never returns normally.
        throw (T) thrown;
    }
}
