/*
 * Models one page of messages: an immutable list of message models plus a nested page-info model,
 * carried through JSON, Parcel, FlatBuffer and builder forms. Every form handles pageInfo before
 * nodes: the Parcel writes and reads them in that order, FlatBuffer slot 0 holds the page info and
 * slot 1 the list, and accept visits the page info before each message node. getNodes and the
 * builder constructor turn a missing list into an empty one, while pageInfo may stay null.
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
@JsonDeserialize(using = ThreadQueriesModels_MessagesModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessagesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessagesModel implements Flattenable, ThreadQueriesInterfaces$Messages, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$MessagesModel> CREATOR = new ThreadQueriesModels$MessagesModel$1();
    public int flags = 0;
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<ThreadQueriesModels$MessageInfoModel> nodes;
    @JsonProperty("page_info")
    @Nullable
    ThreadQueriesModels$MessagesModel$PageInfoModel pageInfo;

    /**
     * Package-private overload whose byte argument is ignored; it only forwards to the private
     * Parcel constructor.
     */
    ThreadQueriesModels$MessagesModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public ThreadQueriesModels$MessagesModel() {
        this(new ThreadQueriesModels$MessagesModel$Builder());
    }

    @Nullable
    public final ThreadQueriesModels$MessagesModel$PageInfoModel getPageInfo() {
        return this.pageInfo;
    }

    @Nonnull
    public final ImmutableList<ThreadQueriesModels$MessageInfoModel> getNodes() {
        // A null list comes back as an empty ImmutableList, so callers can iterate without a null
        // check.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    private ThreadQueriesModels$MessagesModel(Parcel parcel) {
        // Reads must follow the order of writeToParcel, page info first, then the list; swapping
        // either side would misread the parcel.
        this.pageInfo = (ThreadQueriesModels$MessagesModel$PageInfoModel) parcel.readParcelable(ThreadQueriesModels$MessagesModel$PageInfoModel.class.getClassLoader());
        // readArrayList rebuilds the elements with the message model's class loader before they
        // are copied into an ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$MessageInfoModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.pageInfo, i);
        parcel.writeList(this.nodes);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same list and page-info objects as the original.
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private ThreadQueriesModels$MessagesModel(ThreadQueriesModels$MessagesModel$Builder builder) {
        this.pageInfo = builder.pageInfo;
        // A missing builder list becomes ImmutableList.of(), so instances built this way never
        // hold null nodes.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_MessagesModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 571;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true for this model; false skips the
        // whole subtree.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.pageInfo != null) {
                this.pageInfo.accept(graphQLModelVisitor);
            }
            // Tests the raw field rather than getNodes; a null list just means no nodes are
            // visited.
            if (this.nodes != null) {
                Iterator it = this.nodes.iterator();
                while (it.hasNext()) {
                    GraphQLVisitableModel graphQLVisitableModel = (GraphQLVisitableModel) it.next();
                    graphQLVisitableModel.accept(graphQLModelVisitor);
                }
            }
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Child tables are built before startObject because their offsets must exist before this
        // table can reference them.
        int pageInfoOffset = flatBufferBuilder.createFlattenable(this.pageInfo);
        int nodesOffset = flatBufferBuilder.createFlattenableList(this.nodes);
        // Two slots, 0 for the page-info reference and 1 for the list reference; readFromBuffer
        // reads the same slots.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, pageInfoOffset);
        flatBufferBuilder.addReference(1, nodesOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.pageInfo = mutableFlatBuffer.getFlattenable(i, 0, ThreadQueriesModels$MessagesModel$PageInfoModel.class);
        // Slot 1's elements are read as message models and copied into an ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(i, 1, ThreadQueriesModels$MessageInfoModel.class));
    }

    // Rethrows the checked exception of super.clone() without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
