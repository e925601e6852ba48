/*
 * Title wrapper of a media set; its text may be null.
 */
package com.facebook.timeline.editprofilepic.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfilePicCollectionQueryInterfaces$MediaSetFields$Title extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getText();
}
