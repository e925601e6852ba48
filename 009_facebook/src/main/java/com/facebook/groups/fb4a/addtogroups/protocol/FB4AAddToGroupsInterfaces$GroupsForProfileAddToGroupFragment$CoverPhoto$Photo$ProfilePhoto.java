/*
 * Read view of the sized cover image, which carries only its URI and may lack one.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FB4AAddToGroupsInterfaces$GroupsForProfileAddToGroupFragment$CoverPhoto$Photo$ProfilePhoto extends Parcelable, GraphQLVisitableModel {
    @Nullable public String getUri();
}
