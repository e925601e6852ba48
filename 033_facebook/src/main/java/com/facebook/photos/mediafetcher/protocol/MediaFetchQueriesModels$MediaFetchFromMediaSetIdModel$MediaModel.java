/*
 * Holds one page of media for a media set looked up by id: a list of media metadata models plus
 * pagination info. An instance is built in one of three ways: from JSON through the annotated
 * deserializer, from a Builder, or from an Android Parcel. The Parcel constructor reads fields in
 * the same order that writeToParcel writes them: the node list first, then the page info. accept
 * walks this subtree for a GraphQL visitor, visiting each node in list order and then the page
 * info. Both data fields are final and set only in constructors.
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
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = MediaFetchQueriesModels_MediaFetchFromMediaSetIdModel_MediaModelDeserializer.class)
@JsonSerialize(using = MediaFetchQueriesModels_MediaFetchFromMediaSetIdModel_MediaModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel implements MediaFetchQueriesInterfaces$MediaFetchFromMediaSetId$Media, Cloneable {
    /**
     * Android rebuilds parcelled instances through this static creator; createFromParcel hands the
     * parcel to the private Parcel constructor.
     */
    public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel> CREATOR = new Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel>() {
        @Override
        public MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel createFromParcel(Parcel in) {
            return new MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel(in);
        }

        @Override
        public MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel[] newArray(int size) {
            // Allocates a typed array of the requested size with every slot null.
            return new MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel[size];
        }
    };
    public int cachedHashCode;
    @Nullable
    @JsonProperty("nodes")
    final ImmutableList<PhotosMetadataGraphQLModels$MediaMetadataModel> nodes;
    @Nullable
    @JsonProperty("page_info")
    final MediaFetchQueriesModels$MediaPageInfoModel pageInfo;

    /**
     * Delegates to the Builder constructor with a fresh Builder, so a null list in that Builder
     * becomes an empty list here.
     */
    private MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel() {
        this(new MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel$Builder());
    }

    @Override
    @Nonnull
    public final ImmutableList<PhotosMetadataGraphQLModels$MediaMetadataModel> getNodes() {
        // Substitutes an empty list for a null field, so callers never receive null, as the
        // @Nonnull annotation promises.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    @Nullable
    public final MediaFetchQueriesModels$MediaPageInfoModel getPageInfo() {
        return this.pageInfo;
    }

    private MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel(Parcel in) {
        this.cachedHashCode = 0;
        // Must mirror writeToParcel: the list is read first and the page info second; reversing
        // either side would make each field consume the other's bytes. The element class's loader
        // lets the parcel resolve the media models inside the list.
        this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getClassLoader()));
        this.pageInfo = (MediaFetchQueriesModels$MediaPageInfoModel) in.readParcelable(MediaFetchQueriesModels$MediaPageInfoModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Zero declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.nodes);
        parcel.writeParcelable(this.pageInfo, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone gives a shallow copy that shares the same list and page-info instances;
            // the class implements Cloneable, so the catch path is not reached for that reason.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel(MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel$Builder builder) {
        this.cachedHashCode = 0;
        // A missing list becomes an empty ImmutableList, so Builder-made instances never hold null
        // nodes.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
        this.pageInfo = builder.pageInfo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static name-to-field map, shared by every instance.
        return MediaFetchQueriesModels_MediaFetchFromMediaSetIdModel_MediaModelDeserializer.fieldsByName;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Fixed type tag for this connection model, independent of its contents.
        return GraphQLObjectType.ObjectType.MediaSetMediaConnection;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // When visitModel returns false the nodes and page info are skipped, but afterVisitModel
        // still runs; a visitor that rejects this model therefore sees exactly two calls for it
        // and none for its children.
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
        // Returns the same object as getPageInfo, typed as the interface; it may be null.
        return getPageInfo();
    }

    // Throws the given throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
