/*
 * Models one page of message threads: an immutable list of thread models plus a nested page-info
 * model telling whether more threads follow. Unlike the messages model, every form here handles
 * nodes before pageInfo: the Parcel writes and reads the list first, FlatBuffer slot 0 holds the
 * list and slot 1 the page info, and accept visits each thread before the page info. getNodes and
 * the builder constructor replace a missing list with an empty one, while pageInfo may stay null.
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
@JsonDeserialize(using = ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel implements Flattenable, ThreadQueriesInterfaces$MoreThreadsQuery$MessageThreads, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel> CREATOR = new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$1();
    public int flags = 0;
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<ThreadQueriesModels$ThreadInfoModel> nodes;
    @JsonProperty("page_info")
    @Nullable
    ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel pageInfo;

    /**
     * Package-private overload whose byte argument is ignored; it only forwards to the private
     * Parcel constructor.
     */
    ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel() {
        this(new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$Builder());
    }

    @Nonnull
    public final ImmutableList<ThreadQueriesModels$ThreadInfoModel> getNodes() {
        // A null list comes back as an empty ImmutableList, so callers can iterate without a null
        // check.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    @Nullable
    public final ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel getPageInfo() {
        return this.pageInfo;
    }

    private ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel(Parcel parcel) {
        // Reads the list first to match writeToParcel, rebuilding the elements with the thread
        // model's class loader before copying them into an ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$ThreadInfoModel.class.getClassLoader()));
        // Read second, after the list; swapping the order on either side would misread the parcel.
        this.pageInfo = (ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel) parcel.readParcelable(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The order here, list then page info, is the reverse of the messages model and must match
        // the Parcel constructor.
        parcel.writeList(this.nodes);
        parcel.writeParcelable(this.pageInfo, i);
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

    private ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$Builder builder) {
        // A missing builder list becomes ImmutableList.of(), so instances built this way never
        // hold null nodes.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
        this.pageInfo = builder.pageInfo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 1171;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true for this model; false skips every
        // thread and the page info.
        if (graphQLModelVisitor.visitModel(this)) {
            // Tests the raw field rather than getNodes; a null list just means no threads are
            // visited.
            if (this.nodes != null) {
                Iterator it = this.nodes.iterator();
                while (it.hasNext()) {
                    GraphQLVisitableModel graphQLVisitableModel = (GraphQLVisitableModel) it.next();
                    graphQLVisitableModel.accept(graphQLModelVisitor);
                }
            }
            if (this.pageInfo != null) {
                this.pageInfo.accept(graphQLModelVisitor);
            }
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Both child tables are built before startObject because their offsets must exist before
        // this table can reference them.
        int nodesOffset = flatBufferBuilder.createFlattenableList(this.nodes);
        int pageInfoOffset = flatBufferBuilder.createFlattenable(this.pageInfo);
        // Two slots, 0 for the list reference and 1 for the page-info reference; readFromBuffer
        // reads the same slots.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, nodesOffset);
        flatBufferBuilder.addReference(1, pageInfoOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Slot 0's elements are read as thread models and copied into an ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(i, 0, ThreadQueriesModels$ThreadInfoModel.class));
        // Slot 1 holds the page info, read back as the threads page-info model.
        this.pageInfo = mutableFlatBuffer.getFlattenable(i, 1, ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel.class);
    }

    // Rethrows the checked exception of super.clone() without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
