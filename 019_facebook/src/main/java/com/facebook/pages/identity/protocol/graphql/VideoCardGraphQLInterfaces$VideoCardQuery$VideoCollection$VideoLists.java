/*
 * Typed view of one video_lists entry in the video card query, exposing its count.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface VideoCardGraphQLInterfaces$VideoCardQuery$VideoCollection$VideoLists extends Parcelable, GraphQLVisitableModel {
    int getCount();
}
