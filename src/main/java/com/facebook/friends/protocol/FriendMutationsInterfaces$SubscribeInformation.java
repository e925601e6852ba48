/*
 * Adds no methods; implementers must be Parcelable and visitable models.
 */
package com.facebook.friends.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FriendMutationsInterfaces$SubscribeInformation extends Parcelable, GraphQLVisitableModel {
}
