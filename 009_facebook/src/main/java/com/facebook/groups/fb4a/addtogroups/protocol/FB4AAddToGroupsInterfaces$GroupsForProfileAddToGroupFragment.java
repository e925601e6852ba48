/*
 * Read view of the group fields the fragment selects: id, name and cover photo, each possibly
 * null. Like the root node, it extends the persistable-node and consistent-model interfaces.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public interface FB4AAddToGroupsInterfaces$GroupsForProfileAddToGroupFragment extends Parcelable, GraphQLPersistableNode, GraphQLVisitableConsistentModel {
    @Nullable public String getId();
    @Nullable public String getName();
    @Nullable public FB4AAddToGroupsInterfaces$GroupsForProfileAddToGroupFragment$CoverPhoto getCoverPhoto();
}
