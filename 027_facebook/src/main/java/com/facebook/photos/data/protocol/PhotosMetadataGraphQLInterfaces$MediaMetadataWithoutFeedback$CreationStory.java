/*
 * Describes the story that created a media item, as returned by
 * MediaMetadataWithoutFeedback.getCreationStory. It has nullable ids, a tracking string, an
 * application and sponsored data, and can convert itself to a GraphQLStory.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

/**
 * Unlike the sibling models, this extends GraphQLVisitableConsistentModel rather than
 * GraphQLVisitableModel.
 */
public interface PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory extends Parcelable, GraphQLPersistableNode, GraphQLVisitableConsistentModel {
    GraphQLStory toGraphQLStory();

    @Nullable
    PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory$Application getApplication();

    @Nullable
    String getCacheId();

    @Nullable
    String getId();

    @Nullable
    String getLegacyApiStoryId();

    @Nullable
    PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory$SponsoredData getSponsoredData();

    @Nullable
    String getTracking();
}
