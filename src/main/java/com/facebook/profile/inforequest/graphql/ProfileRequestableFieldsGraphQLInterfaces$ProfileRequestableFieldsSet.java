/*
 * Adds no members; it joins Parcelable and GraphQLVisitableModel as the type of a requestable
 * fields set.
 */
package com.facebook.profile.inforequest.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ProfileRequestableFieldsGraphQLInterfaces$ProfileRequestableFieldsSet extends Parcelable, GraphQLVisitableModel {
}
