/*
 * Read view of the query's root node, holding its id, its object type as read from __type__, and
 * the groups connection; every getter may return null.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public interface FB4AAddToGroupsInterfaces$FetchUserGroupsForProfileAddToGroups extends Parcelable, GraphQLPersistableNode, GraphQLVisitableConsistentModel {
    @Nullable public String getId();
    @Nullable public GraphQLObjectType getGraphQLObjectType();
    @Nullable public FB4AAddToGroupsInterfaces$FetchUserGroupsForProfileAddToGroups$Groups getGroups();
}
