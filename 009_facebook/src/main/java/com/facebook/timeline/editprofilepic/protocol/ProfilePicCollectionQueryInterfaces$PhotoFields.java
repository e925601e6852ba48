/*
 * Photo node: a nullable id and a nullable image. The pager adapter shows a null image as an empty
 * URI.
 */
package com.facebook.timeline.editprofilepic.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfilePicCollectionQueryInterfaces$PhotoFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    String getId();

    @Nullable
    ProfilePicCollectionQueryInterfaces$PhotoFields$Image getImage();
}
