/*
 * Types the group an action refers to as a value that can go into a Parcel and that also acts as a
 * persistable node.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;

public interface FetchReactionGraphQLInterfaces$ReactionActionFields$Group extends Parcelable, GraphQLPersistableNode {
}
