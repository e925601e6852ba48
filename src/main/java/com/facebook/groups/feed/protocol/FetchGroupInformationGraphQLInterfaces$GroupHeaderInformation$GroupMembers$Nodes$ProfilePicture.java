/*
 * Declares nothing itself; it only merges Parcelable and GraphQLVisitableModel for the profile
 * picture.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchGroupInformationGraphQLInterfaces$GroupHeaderInformation$GroupMembers$Nodes$ProfilePicture extends Parcelable, GraphQLVisitableModel {
}
