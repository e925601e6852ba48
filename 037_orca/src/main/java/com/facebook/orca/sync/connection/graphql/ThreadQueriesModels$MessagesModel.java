/*
 * Wraps one page of message results: a page-info model plus the list of message models. It is
 * built from a builder, the Jackson-bound serializer classes or a Parcel. writeToParcel and the
 * Parcel constructor recurse into both parts. accept passes a visitor first to the page info and
 * then to each message in list order.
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

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ThreadQueriesModels_MessagesModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessagesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessagesModel implements ThreadQueriesInterfaces$Messages, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$MessagesModel> CREATOR = new ThreadQueriesModels$MessagesModel$1();
    public int cachedHash = 0;
    @JsonProperty("page_info")
    @Nullable
    final ThreadQueriesModels$MessagesModel$PageInfoModel pageInfo;
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<ThreadQueriesModels$MessageInfoModel> nodes;

    /**
     * Ignores the byte; it only exposes the private Parcel constructor to the Creator in this
     * package.
     */
    ThreadQueriesModels$MessagesModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * A fresh builder leaves pageInfo and nodes null, so this model ends up with a null pageInfo
     * and an empty nodes list.
     */
    private ThreadQueriesModels$MessagesModel() {
        this(new ThreadQueriesModels$MessagesModel$Builder());
    }

    /**
     * Reads pageInfo then nodes, the same order writeToParcel writes them; changing the order on
     * only one side would misread the Parcel. A null pageInfo written by writeParcelable reads
     * back as null.
     */
    private ThreadQueriesModels$MessagesModel(Parcel parcel) {
        this.pageInfo = (ThreadQueriesModels$MessagesModel$PageInfoModel) parcel.readParcelable(ThreadQueriesModels$MessagesModel$PageInfoModel.class.getClassLoader());
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$MessageInfoModel.class.getClassLoader()));
    }

    @Nullable
    public final ThreadQueriesModels$MessagesModel$PageInfoModel getPageInfo() {
        return this.pageInfo;
    }

    @Nullable
    public final ImmutableList<ThreadQueriesModels$MessageInfoModel> getNodes() {
        return this.nodes;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Passes the caller's flags down to the nested page info; list elements go through writeList.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.pageInfo, flags);
        parcel.writeList(this.nodes);
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_MessagesModelDeserializer.jsonFieldMap;
    }

    /**
     * Substitutes an empty list for a null builder list, so builder-made models have non-null
     * nodes. For example, a builder with only pageInfo set gives nodes of size 0.
     */
    private ThreadQueriesModels$MessagesModel(ThreadQueriesModels$MessagesModel$Builder builder) {
        this.pageInfo = builder.pageInfo;
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    public final int getGraphQLType() {
        return 523;
    }

    /**
     * If visitModel returns false, neither the page info nor any message is visited. Otherwise
     * each message model in nodes accepts the visitor in turn, which carries it further into
     * participants, attachments and sender.
     */
    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.pageInfo != null) {
                this.pageInfo.accept(graphQLModelVisitor);
            }
            if (this.nodes != null) {
                Iterator it = this.nodes.iterator();
                while (it.hasNext()) {
                    GraphQLVisitableModel graphQLVisitableModel = (GraphQLVisitableModel) it.next();
                    graphQLVisitableModel.accept(graphQLModelVisitor);
                }
            }
        }
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
