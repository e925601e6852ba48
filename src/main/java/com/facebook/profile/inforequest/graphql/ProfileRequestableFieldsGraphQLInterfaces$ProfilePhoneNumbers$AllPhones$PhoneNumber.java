/*
 * Adds no members of its own: it puts Parcelable and GraphQLVisitableModel under one type for a
 * phone number node.
 */
package com.facebook.profile.inforequest.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ProfileRequestableFieldsGraphQLInterfaces$ProfilePhoneNumbers$AllPhones$PhoneNumber extends Parcelable, GraphQLVisitableModel {
}
