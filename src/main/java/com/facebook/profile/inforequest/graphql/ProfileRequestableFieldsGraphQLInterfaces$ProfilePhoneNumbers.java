/*
 * Adds no members; it joins Parcelable and GraphQLVisitableModel as the type of a profile's phone
 * numbers.
 */
package com.facebook.profile.inforequest.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ProfileRequestableFieldsGraphQLInterfaces$ProfilePhoneNumbers extends Parcelable, GraphQLVisitableModel {
}
