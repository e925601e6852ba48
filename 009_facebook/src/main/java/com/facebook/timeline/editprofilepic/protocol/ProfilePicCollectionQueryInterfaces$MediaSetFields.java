/*
 * Fields shared by albums and the tagged and uploaded media sets: title, paged media, object type,
 * and id, every one of which may be null.
 */
package com.facebook.timeline.editprofilepic.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfilePicCollectionQueryInterfaces$MediaSetFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    ProfilePicCollectionQueryInterfaces$MediaSetFields$Title getTitle();

    @Nullable
    ProfilePicCollectionQueryInterfaces$MediaSetFields$Media getMedia();

    @Nullable
    GraphQLObjectType getGraphQLObjectType();

    @Nullable
    String getId();
}
