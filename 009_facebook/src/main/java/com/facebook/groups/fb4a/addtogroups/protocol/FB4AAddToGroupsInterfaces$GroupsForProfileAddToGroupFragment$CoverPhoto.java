/*
 * Read view of a group's cover photo, which wraps a photo that may be null.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FB4AAddToGroupsInterfaces$GroupsForProfileAddToGroupFragment$CoverPhoto extends Parcelable, GraphQLVisitableModel {
    @Nullable public FB4AAddToGroupsInterfaces$GroupsForProfileAddToGroupFragment$CoverPhoto$Photo getPhoto();
}
