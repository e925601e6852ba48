/*
 * Typed view of the video card query's result node: whether the video hub shows, plus the featured
 * video, video collection and uploaded videos, each marked nullable, so callers must check them.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface VideoCardGraphQLInterfaces$VideoCardQuery extends Parcelable, GraphQLVisitableModel {
    boolean getShowVideoHub();

    @Nullable
    GraphQLVideo getFeaturedVideo();

    @Nullable
    VideoCardGraphQLInterfaces$VideoCardQuery$VideoCollection getVideoCollection();

    @Nullable
    VideoCardGraphQLInterfaces$VideoCardQuery$UploadedVideos getUploadedVideos();
}
