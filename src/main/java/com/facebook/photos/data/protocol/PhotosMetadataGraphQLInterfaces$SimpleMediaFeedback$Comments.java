/*
 * Comment count of a media's feedback as a primitive int, so it has no null case.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback$Comments extends Parcelable, GraphQLVisitableModel {
  int getCount();
}
