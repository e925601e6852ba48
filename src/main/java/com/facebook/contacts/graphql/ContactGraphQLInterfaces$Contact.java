/*
 * Parcelable, visitor-walkable contact type that declares no members of its own.
 */
package com.facebook.contacts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ContactGraphQLInterfaces$Contact extends Parcelable, GraphQLVisitableModel {
}
