/*
 * Top-level result of fetching media from a reaction story: a GraphQL type marker plus the
 * reaction attachments connection. It is built from JSON, a Builder, or a Parcel. The Parcel
 * constructor reads the type marker and then the attachments, matching the writeToParcel order.
 * accept descends into the attachments only when the visitor accepts this model, and it always
 * finishes with afterVisitModel.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = MediaFetchQueriesModels_MediaFetchFromReactionStoryModelDeserializer.class)
@JsonSerialize(using = MediaFetchQueriesModels_MediaFetchFromReactionStoryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel implements MediaFetchQueriesInterfaces$MediaFetchFromReactionStory, Cloneable {
    /**
     * Static creator Android uses to unparcel this model through the Parcel constructor.
     */
    public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel> CREATOR = new Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel>() {
        @Override
        public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel createFromParcel(Parcel in) {
            return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel(in);
        }

        @Override
        public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel[] newArray(int size) {
            // Allocates a null-filled array of the requested size.
            return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel[size];
        }
    };
    public int cachedHashCode;
    @Nullable
    @JsonProperty("__type__")
    final GraphQLObjectType graphqlObjectType;
    @Nullable
    @JsonProperty("reaction_attachments")
    final MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel reactionAttachments;

    private MediaFetchQueriesModels$MediaFetchFromReactionStoryModel() {
        // Delegates to the Builder constructor using a fresh Builder.
        this(new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$Builder());
    }

    @Nullable
    public final MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel getReactionAttachments() {
        // Returns the attachments connection, or null if it was absent.
        return this.reactionAttachments;
    }

    /**
     * Package-private constructor. The reads must stay in writeToParcel order, type marker then
     * attachments.
     */
    MediaFetchQueriesModels$MediaFetchFromReactionStoryModel(Parcel in) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
        // Nested parcelable: this reads back the connection's own list and page-info bytes.
        this.reactionAttachments = (MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel) in.readParcelable(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // No file descriptors are in the parcel data.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphqlObjectType, flags);
        // Writing the connection as a Parcelable runs its writeToParcel, which emits its node list
        // and then its page info.
        parcel.writeParcelable(this.reactionAttachments, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy; the attachments connection is shared rather than copied.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private MediaFetchQueriesModels$MediaFetchFromReactionStoryModel(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$Builder builder) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        // A null attachments value from the Builder is stored as null, with no default.
        this.reactionAttachments = builder.reactionAttachments;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static fieldsByJsonName map, shared by all instances.
        return MediaFetchQueriesModels_MediaFetchFromReactionStoryModelDeserializer.fieldsByJsonName;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports the generic Node type for this top-level result.
        return GraphQLObjectType.ObjectType.Node;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Short-circuit: attachments are visited only if visitModel returns true and the field is
        // non-null; afterVisitModel is called either way.
        if (visitor.visitModel(this) && this.reactionAttachments != null) {
            this.reactionAttachments.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    @Override
    public final MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments getReactionAttachmentsInterface() {
        // Same object as getReactionAttachments, typed as the interface; may be null.
        return getReactionAttachments();
    }

    // Throws the given throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
