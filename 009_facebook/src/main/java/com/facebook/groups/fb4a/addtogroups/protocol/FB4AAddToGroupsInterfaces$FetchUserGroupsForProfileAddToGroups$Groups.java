/*
 * Read view of the groups connection returned by the query: getEdges is declared never null, so
 * callers can iterate it without a check, while getPageInfo may return null.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FB4AAddToGroupsInterfaces$FetchUserGroupsForProfileAddToGroups$Groups extends Parcelable, GraphQLVisitableModel {
    @Nonnull public ImmutableList<? extends FB4AAddToGroupsInterfaces$FetchUserGroupsForProfileAddToGroups$Groups$Edges> getEdges();
    @Nullable public FB4AAddToGroupsInterfaces$FetchUserGroupsForProfileAddToGroups$Groups$PageInfo getPageInfo();
}
