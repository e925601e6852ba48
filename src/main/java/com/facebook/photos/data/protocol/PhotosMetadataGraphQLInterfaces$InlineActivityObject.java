/*
 * Declares no members of its own, only Parcelable and visiting.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PhotosMetadataGraphQLInterfaces$InlineActivityObject extends Parcelable, GraphQLVisitableModel {
}
