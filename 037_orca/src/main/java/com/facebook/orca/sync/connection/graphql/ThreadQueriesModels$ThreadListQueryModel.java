/*
 * Wraps one nullable message-threads model as the top of a thread-list query result. It can be
 * built from a builder, read from JSON by the deserializer named in the annotations, or moved
 * through an Android parcel. In a parcel the nested model is written as a Parcelable, so the inner
 * class lays out its own fields. Visiting starts at this model and, if accepted, descends into the
 * message threads and from there into each thread node.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ThreadQueriesModels_ThreadListQueryModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadListQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadListQueryModel implements ThreadQueriesInterfaces$ThreadListQuery,
                                                                       Cloneable {
    /**
     * Rebuilds the wrapper by reading the nested model back from the parcel. newArray just
     * allocates an array of the requested size.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel>() {
        @Override
        public final ThreadQueriesModels$ThreadListQueryModel createFromParcel(Parcel source) {
            return new ThreadQueriesModels$ThreadListQueryModel(source);
        }

        @Override
        public final ThreadQueriesModels$ThreadListQueryModel[] newArray(int size) {
            return new ThreadQueriesModels$ThreadListQueryModel[size];
        }
    };
    public int modelState = 0;
    @JsonProperty("message_threads")
    @Nullable
    final ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel messageThreads;

    /**
     * The no-argument instance takes its value from a fresh builder.
     */
    private ThreadQueriesModels$ThreadListQueryModel() {
        this(new ThreadQueriesModels$ThreadListQueryModel$Builder());
    }

    @Nullable
    public final ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel getMessageThreads() {
        return messageThreads;
    }

    /** Entry point of the parcel creator; the byte is ignored. */
    ThreadQueriesModels$ThreadListQueryModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    private ThreadQueriesModels$ThreadListQueryModel(Parcel parcel) {
        // readParcelable needs the nested model's class loader to find its CREATOR. A null written
        // by writeParcelable comes back as null here.
        this.messageThreads = (ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel) parcel.readParcelable(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Passing the flags on gives the nested model the same write flags. The nested model's own
        // writeToParcel fixes its field layout.
        parcel.writeParcelable(this.messageThreads, flags);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$ThreadListQueryModel(ThreadQueriesModels$ThreadListQueryModel$Builder builder) {
        // Unlike the node list one level down, a null here is kept as null rather than replaced,
        // so callers of getMessageThreads must handle null.
        this.messageThreads = builder.messageThreads;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_ThreadListQueryModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 1068;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The message threads are visited only when the visitor accepts this model.
        if (visitor.visitModel(this)) {
            // Needed because the builder, JSON and parcel paths can all leave this field null.
            if (this.messageThreads != null) {
                ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel messageThreadsModel = this.messageThreads;
                messageThreadsModel.accept(visitor);
            }
        }
    }
}
