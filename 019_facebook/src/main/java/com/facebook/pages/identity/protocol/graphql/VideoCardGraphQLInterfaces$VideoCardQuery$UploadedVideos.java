/*
 * Typed view of the uploaded_videos field of the video card query, giving its nodes as videos;
 * getNodes is marked non-null.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface VideoCardGraphQLInterfaces$VideoCardQuery$UploadedVideos extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends GraphQLVideo> getNodes();
}
