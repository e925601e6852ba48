/*
 * Read view of a cover photo's photo object: its id and the image selected under the profilePhoto
 * alias, both possibly null. It is also a persistable node.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FB4AAddToGroupsInterfaces$GroupsForProfileAddToGroupFragment$CoverPhoto$Photo extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable public String getId();
    @Nullable public FB4AAddToGroupsInterfaces$GroupsForProfileAddToGroupFragment$CoverPhoto$Photo$ProfilePhoto getProfilePhoto();
}
