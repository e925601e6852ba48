/*
 * Read view of one edge in the groups connection; its node, which may be null, carries the group
 * fields the fragment selects.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FB4AAddToGroupsInterfaces$FetchUserGroupsForProfileAddToGroups$Groups$Edges extends Parcelable, GraphQLVisitableModel {
    @Nullable public FB4AAddToGroupsInterfaces$GroupsForProfileAddToGroupFragment getNode();
}
