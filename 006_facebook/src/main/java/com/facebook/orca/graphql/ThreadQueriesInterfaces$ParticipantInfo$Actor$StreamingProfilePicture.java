/*
 * Empty type that adds no members; it only combines Parcelable with GraphQLVisitableModel for
 * picture data.
 */
package com.facebook.orca.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ThreadQueriesInterfaces$ParticipantInfo$Actor$StreamingProfilePicture extends Parcelable, GraphQLVisitableModel {
}
