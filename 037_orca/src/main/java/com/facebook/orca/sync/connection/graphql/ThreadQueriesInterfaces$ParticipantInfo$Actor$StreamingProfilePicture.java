/*
 * Declares no members of its own; only joins Parcelable and GraphQL visitable model behaviour.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ThreadQueriesInterfaces$ParticipantInfo$Actor$StreamingProfilePicture extends Parcelable, GraphQLVisitableModel {
}
