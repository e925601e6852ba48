/*
 * Top-level result of fetching media from a story: a GraphQL type marker plus a list of
 * attachments, each holding subattachments with media. Instances are created from JSON, a Builder,
 * or a Parcel. The parcel layout puts the type marker first and the attachment list second, which
 * differs from the order in which the fields are declared. accept visits every attachment in order
 * when allowed, and it always ends with afterVisitModel.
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

@JsonDeserialize(using = MediaFetchQueriesModels_MediaFetchFromStoryModelDeserializer.class)
@JsonSerialize(using = MediaFetchQueriesModels_MediaFetchFromStoryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromStoryModel implements MediaFetchQueriesInterfaces$MediaFetchFromStory, Cloneable {
    /**
     * Static creator required by Parcelable; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromStoryModel> CREATOR = new Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromStoryModel>() {
        @Override
        public MediaFetchQueriesModels$MediaFetchFromStoryModel createFromParcel(Parcel in) {
            return new MediaFetchQueriesModels$MediaFetchFromStoryModel(in);
        }

        @Override
        public MediaFetchQueriesModels$MediaFetchFromStoryModel[] newArray(int size) {
            // Returns a null-filled array of the requested size.
            return new MediaFetchQueriesModels$MediaFetchFromStoryModel[size];
        }
    };
    public int cachedHashCode;
    @Nullable
    @JsonProperty("attachments")
    final ImmutableList<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel> attachments;
    @Nullable
    @JsonProperty("__type__")
    final GraphQLObjectType graphqlObjectType;

    private MediaFetchQueriesModels$MediaFetchFromStoryModel() {
        // Uses a fresh Builder; a null attachment list becomes empty in the Builder constructor.
        this(new MediaFetchQueriesModels$MediaFetchFromStoryModel$Builder());
    }

    @Override
    @Nonnull
    public final ImmutableList<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel> getAttachments() {
        // Falls back to an empty list, so callers can iterate without checking for null.
        return this.attachments == null ? ImmutableList.of() : this.attachments;
    }

    /**
     * Package-private. The type marker is read before the list, the reverse of the field
     * declaration order but the same as writeToParcel; the two sides must change together.
     */
    MediaFetchQueriesModels$MediaFetchFromStoryModel(Parcel in) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
        // The attachment class's loader is needed so each element is rebuilt as an attachment
        // model.
        this.attachments = ImmutableListHelper.toImmutableList(in.readArrayList(MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        // No file descriptors are embedded, hence zero.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphqlObjectType, flags);
        // The list goes second; each attachment then writes its own subattachment list.
        parcel.writeList(this.attachments);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy that shares the attachment list and type marker.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private MediaFetchQueriesModels$MediaFetchFromStoryModel(MediaFetchQueriesModels$MediaFetchFromStoryModel$Builder builder) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        // A null Builder list is replaced with an empty one; the type marker, by contrast, is
        // copied even when null.
        if (builder.attachments == null) {
            this.attachments = ImmutableList.of();
        } else {
            this.attachments = builder.attachments;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static fieldsByName map.
        return MediaFetchQueriesModels_MediaFetchFromStoryModelDeserializer.fieldsByName;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports the generic Node type for this top-level result.
        return GraphQLObjectType.ObjectType.Node;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // With two attachments, an accepting visitor walks attachment one (and its
        // subattachments), then attachment two, then afterVisitModel for the story; a rejecting
        // visitor gets only visitModel and afterVisitModel.
        if (visitor.visitModel(this) && this.attachments != null) {
            Iterator iterator = this.attachments.iterator();
            while (iterator.hasNext()) {
                ((GraphQLVisitableModel) iterator.next()).accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
