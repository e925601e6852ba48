/*
 * Merges the image, metadata-without-feedback and privacy/container-story views of one media item
 * into a single model, adding feedback and conversion to GraphQLMedia or GraphQLPhoto. The default
 * getPhoto returns the same object, so getPhoto().getDetails() yields null unless an implementer
 * overrides either default.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaMetadata extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, PhotosMetadataGraphQLInterfaces$MediaMetadataWithImageHigh, PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback, PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory {
    GraphQLMedia toGraphQLMedia();

    GraphQLPhoto toGraphQLPhoto();

    /**
     * The photo-level view of this media, for {@link #getDetails()}.
     */
    default PhotosMetadataGraphQLInterfaces$MediaMetadata getPhoto() {
        return this;
    }

    /**
     * The photo's details text; the query fetches none yet, so null.
     */
    @Nullable
    default CharSequence getDetails() {
        return null;
    }

    @Nullable
    PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback getFeedback();

    /**
     * Redeclares getGraphQLObjectType, which both MediaMetadataWithImageHigh and
     * MediaMetadataWithoutFeedback also declare as nullable, so one implementation satisfies all
     * these declarations.
     */
    @Override
    @Nullable
    GraphQLObjectType getGraphQLObjectType();
}
