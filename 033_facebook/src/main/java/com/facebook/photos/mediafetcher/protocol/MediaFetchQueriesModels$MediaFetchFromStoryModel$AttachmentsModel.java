/*
 * One attachment of a story, holding a list of subattachments, each of which wraps a media
 * metadata model. Instances come from JSON, a Builder, or a Parcel that carries only the
 * subattachment list. The list is never null when built from a Builder, and getSubattachments
 * returns an empty list in place of null. accept visits each subattachment in list order when the
 * visitor accepts this model.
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

@JsonDeserialize(using = MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModelDeserializer.class)
@JsonSerialize(using = MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel implements MediaFetchQueriesInterfaces$MediaFetchFromStory$Attachments, Cloneable {
    /**
     * Static creator Android uses to rebuild attachments, including those in the parent story's
     * parcelled list.
     */
    public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel> CREATOR = new Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel>() {
        @Override
        public MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel createFromParcel(Parcel in) {
            return new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel(in);
        }

        @Override
        public MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel[] newArray(int size) {
            // Creates an array of the requested size with null entries.
            return new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel[size];
        }
    };
    public int cachedHashCode;
    @Nullable
    @JsonProperty("subattachments")
    final ImmutableList<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel> subattachments;

    private MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel() {
        // Builds from a fresh Builder; a null list there turns into an empty list.
        this(new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$Builder());
    }

    @Override
    @Nonnull
    public final ImmutableList<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel> getSubattachments() {
        // Returns an empty list instead of null, so the @Nonnull annotation holds for Parcel-built
        // instances too.
        return this.subattachments == null ? ImmutableList.of() : this.subattachments;
    }

    /**
     * Package-private so the creator and other classes in the package can construct from a Parcel.
     */
    MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel(Parcel in) {
        this.cachedHashCode = 0;
        // The subattachment class's loader lets each list element be unparcelled as that model;
        // this single read mirrors the single writeList.
        this.subattachments = ImmutableListHelper.toImmutableList(in.readArrayList(MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        // Zero: the content holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each subattachment in the list is written through the parcel's list support, one element
        // after another.
        parcel.writeList(this.subattachments);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy; the subattachment list is shared between original and clone.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel(MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$Builder builder) {
        this.cachedHashCode = 0;
        // A null Builder list becomes ImmutableList.of(), so iteration never needs a null check on
        // this path.
        if (builder.subattachments == null) {
            this.subattachments = ImmutableList.of();
        } else {
            this.subattachments = builder.subattachments;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static fieldsByJsonName map.
        return MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModelDeserializer.fieldsByJsonName;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Tags this model as a StoryAttachment; the subattachment model uses the same tag.
        return GraphQLObjectType.ObjectType.StoryAttachment;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Subattachments are visited in list order only when visitModel returns true and the list
        // is non-null; an empty list visits nothing, and afterVisitModel still runs.
        if (visitor.visitModel(this) && this.subattachments != null) {
            Iterator iterator = this.subattachments.iterator();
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
