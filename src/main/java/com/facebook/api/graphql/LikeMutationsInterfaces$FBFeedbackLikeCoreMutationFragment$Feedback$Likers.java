/*
 * Likers type of a like mutation's feedback: parcelable and visitable, with no methods of its own.
 */
package com.facebook.api.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface LikeMutationsInterfaces$FBFeedbackLikeCoreMutationFragment$Feedback$Likers extends Parcelable, GraphQLVisitableModel {
}
