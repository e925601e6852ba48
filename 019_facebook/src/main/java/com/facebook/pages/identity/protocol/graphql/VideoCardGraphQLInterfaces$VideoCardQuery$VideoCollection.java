/*
 * Typed view of a page's video_collection in the video card query; its video lists are marked
 * nullable.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface VideoCardGraphQLInterfaces$VideoCardQuery$VideoCollection extends Parcelable, GraphQLVisitableModel {
    @Nullable
    VideoCardGraphQLInterfaces$VideoCardQuery$VideoCollection$VideoLists getVideoLists();
}
