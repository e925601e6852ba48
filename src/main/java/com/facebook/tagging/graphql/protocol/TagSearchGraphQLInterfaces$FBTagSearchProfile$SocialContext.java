/*
 * Marker model type for a tag search profile's social context, without declared accessors.
 */
package com.facebook.tagging.graphql.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface TagSearchGraphQLInterfaces$FBTagSearchProfile$SocialContext extends Parcelable, GraphQLVisitableModel {
}
