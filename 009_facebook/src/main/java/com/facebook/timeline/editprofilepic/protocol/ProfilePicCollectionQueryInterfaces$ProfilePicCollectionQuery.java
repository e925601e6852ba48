/*
 * Result of the collection query: the album page plus the tagged and uploaded media sets, each
 * nullable, and the node's object type.
 */
package com.facebook.timeline.editprofilepic.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public interface ProfilePicCollectionQueryInterfaces$ProfilePicCollectionQuery extends Parcelable, GraphQLVisitableConsistentModel {
    @Nullable
    ProfilePicCollectionQueryInterfaces$AlbumListConnection getAlbums();

    @Nullable
    ProfilePicCollectionQueryInterfaces$MediaSetFields getTaggedMediaset();

    @Nullable
    ProfilePicCollectionQueryInterfaces$MediaSetFields getUploadedMediaset();

    @Nullable
    GraphQLObjectType getGraphQLObjectType();
}
