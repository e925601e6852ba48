/*
 * Group type inside GroupRecordNotificationNuxDisplayCoreMutation's result; it is Parcelable,
 * persistable and visitable and declares no members of its own.
 */
package com.facebook.groups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface GroupMutationsInterfaces$GroupRecordNotificationNuxDisplayCoreMutation$Group extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
