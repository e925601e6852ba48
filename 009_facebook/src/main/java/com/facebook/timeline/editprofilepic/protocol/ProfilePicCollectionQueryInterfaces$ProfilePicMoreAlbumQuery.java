/*
 * Result of the more-albums query: only the next album page and the node's object type, both
 * nullable.
 */
package com.facebook.timeline.editprofilepic.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public interface ProfilePicCollectionQueryInterfaces$ProfilePicMoreAlbumQuery extends Parcelable, GraphQLVisitableConsistentModel {
    @Nullable
    ProfilePicCollectionQueryInterfaces$AlbumListConnection getAlbums();

    @Nullable
    GraphQLObjectType getGraphQLObjectType();
}
