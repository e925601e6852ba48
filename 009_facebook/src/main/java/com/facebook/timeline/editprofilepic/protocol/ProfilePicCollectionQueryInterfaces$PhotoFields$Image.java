/*
 * One sized photo image: a nullable URI and integer width and height.
 */
package com.facebook.timeline.editprofilepic.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfilePicCollectionQueryInterfaces$PhotoFields$Image extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getUri();

    int getHeight();

    int getWidth();
}
