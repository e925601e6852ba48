/*
 * Album node shape: the media set fields plus a nullable album type.
 */
package com.facebook.timeline.editprofilepic.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLPhotosAlbumAPIType;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfilePicCollectionQueryInterfaces$AlbumFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, ProfilePicCollectionQueryInterfaces$MediaSetFields {
    @Nullable
    GraphQLPhotosAlbumAPIType getAlbumType();
}
