/*
 * Inline activities of a media node; its one method converts them into a
 * GraphQLInlineActivitiesConnection and may return null, as marked.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLInlineActivitiesConnection;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$InlineActivities extends Parcelable, GraphQLVisitableModel {
  @Nullable
  GraphQLInlineActivitiesConnection toGraphQLInlineActivitiesConnection();
}
