/*
 * Top-level result of fetching media by media-set id: an optional GraphQL type marker plus the
 * media connection child. The child holds the nodes and page info. Instances come from JSON, a
 * Builder or a Parcel. writeToParcel writes the type marker and then the media, and the Parcel
 * constructor reads them back in that same order. accept visits this model and then, when the
 * visitor allows it, descends into the media subtree.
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

@JsonDeserialize(using = MediaFetchQueriesModels_MediaFetchFromMediaSetIdModelDeserializer.class)
@JsonSerialize(using = MediaFetchQueriesModels_MediaFetchFromMediaSetIdModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel implements MediaFetchQueriesInterfaces$MediaFetchFromMediaSetId, Cloneable {
    /**
     * Static creator Android uses to rebuild this model from a Parcel; createFromParcel delegates
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel> CREATOR = new Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel>() {
        @Override
        public MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel createFromParcel(Parcel in) {
            return new MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel(in);
        }

        @Override
        public MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel[] newArray(int size) {
            return new MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel[size];
        }
    };
    public int cachedHashCode;
    @Nullable
    @JsonProperty("__type__")
    final GraphQLObjectType graphqlObjectType;
    @Nullable
    @JsonProperty("media")
    final MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel media;

    /**
     * Builds from a fresh Builder; both fields take whatever values that Builder holds, with no
     * substitution.
     */
    private MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel() {
        this(new MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$Builder());
    }

    @Nullable
    public final MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel getMedia() {
        // May be null, and unlike the child's node list there is no empty fallback.
        return this.media;
    }

    private MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel(Parcel in) {
        this.cachedHashCode = 0;
        // The type marker is read before media, mirroring writeToParcel; each readParcelable uses
        // the target class's loader so the concrete type can be resolved.
        this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.media = (MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel) in.readParcelable(MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphqlObjectType, flags);
        // Writing media as a nested Parcelable runs the child's own writeToParcel, which puts its
        // node list before its page info.
        parcel.writeParcelable(this.media, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same type-marker and media instances.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel(MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$Builder builder) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        // No null substitution here, so a null media in the Builder stays null and getMedia
        // returns null.
        this.media = builder.media;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return MediaFetchQueriesModels_MediaFetchFromMediaSetIdModelDeserializer.fieldsByName;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports the generic Node type, while the media child reports MediaSetMediaConnection.
        return GraphQLObjectType.ObjectType.Node;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The && short-circuits, so media is visited only when visitModel accepts this model and
        // media is non-null; afterVisitModel runs in every case.
        if (visitor.visitModel(this) && this.media != null) {
            this.media.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    @Override
    public final MediaFetchQueriesInterfaces$MediaFetchFromMediaSetId$Media getMediaInterface() {
        // Returns the same object as getMedia, typed as the interface; it may be null.
        return getMedia();
    }

    // Throws the given throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
