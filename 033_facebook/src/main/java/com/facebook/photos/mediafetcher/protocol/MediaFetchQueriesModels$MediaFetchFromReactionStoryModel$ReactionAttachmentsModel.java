/*
 * A connection of reaction-story attachment nodes plus pagination info. It sits between a reaction
 * story and its individual attachment nodes. Instances come from JSON, a Builder, or a Parcel that
 * reads the node list and then the page info, which is the order writeToParcel writes them. The
 * list is never null when built from a Builder, and getNodes hides a null list from callers.
 * accept visits each node in order, then the page info, then calls afterVisitModel.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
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

@JsonDeserialize(using = MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelDeserializer.class)
@JsonSerialize(using = MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel implements MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments, Cloneable {
    /**
     * Static creator for Parcelable; it also rebuilds this model when it appears as a nested
     * parcelable in its parent story.
     */
    public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel> CREATOR = new Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel>() {
        @Override
        public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel createFromParcel(Parcel in) {
            return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel(in);
        }

        @Override
        public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel[] newArray(int size) {
            // Returns an array of the given length with null slots.
            return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel[size];
        }
    };
    public int cachedHashCode;
    @Nullable
    @JsonProperty("nodes")
    final ImmutableList<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel> nodes;
    @Nullable
    @JsonProperty("page_info")
    final MediaFetchQueriesModels$MediaPageInfoModel pageInfo;

    private MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel() {
        // Uses a fresh Builder; a null list there becomes empty in the Builder constructor.
        this(new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$Builder());
    }

    @Override
    @Nonnull
    public final ImmutableList<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel> getNodes() {
        // Empty-list fallback for a null field keeps the @Nonnull contract for every construction
        // path.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    @Nullable
    public final MediaFetchQueriesModels$MediaPageInfoModel getPageInfo() {
        return this.pageInfo;
    }

    /**
     * Package-private, so the creator and other classes in the package can build from a Parcel.
     */
    MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel(Parcel in) {
        this.cachedHashCode = 0;
        // The node class's loader is passed so each list element can be unparcelled as a node
        // model; the list must come before the page info, matching writeToParcel.
        this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel.class.getClassLoader()));
        this.pageInfo = (MediaFetchQueriesModels$MediaPageInfoModel) in.readParcelable(MediaFetchQueriesModels$MediaPageInfoModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // No file descriptors are present, hence zero.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.nodes);
        // Page info follows the list; the Parcel constructor relies on this position.
        parcel.writeParcelable(this.pageInfo, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the node list and page info are the same objects in both copies.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$Builder builder) {
        this.cachedHashCode = 0;
        // Replaces a null Builder list with an empty one, so later code can iterate without a null
        // check.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
        this.pageInfo = builder.pageInfo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Static name-to-field map from the deserializer, shared across instances.
        return MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelDeserializer.fieldsByName;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Fixed tag identifying this as a reaction story attachments connection.
        return GraphQLObjectType.ObjectType.ReactionStoryAttachmentsConnection;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The whole subtree is skipped when visitModel returns false. For example, with three
        // nodes and page info, an accepting visitor walks the three nodes in list order, then the
        // page info, then afterVisitModel for this connection.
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
        visitor.afterVisitModel(this);
    }

    @Override
    public final MediaFetchQueriesInterfaces$MediaPageInfo getPageInfoInterface() {
        // Interface-typed alias of getPageInfo; may return null.
        return getPageInfo();
    }

    // Throws the given throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
