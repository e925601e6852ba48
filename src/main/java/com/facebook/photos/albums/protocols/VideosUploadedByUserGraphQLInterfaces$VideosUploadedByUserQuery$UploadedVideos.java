/*
 * Marker interface with no members of its own: it only joins Parcelable and GraphQLVisitableModel
 * under one type.
 */
package com.facebook.photos.albums.protocols;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface VideosUploadedByUserGraphQLInterfaces$VideosUploadedByUserQuery$UploadedVideos extends Parcelable, GraphQLVisitableModel {
}
