/*
 * Declares no getters here; it only joins the Parcelable and GraphQL visiting contracts.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory$InlineActivities extends Parcelable, GraphQLVisitableModel {
}
