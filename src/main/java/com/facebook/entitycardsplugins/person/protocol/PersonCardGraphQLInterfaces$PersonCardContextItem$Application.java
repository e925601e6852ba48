/*
 * Application of a person card context item, parcelable and open to visitors.
 */
package com.facebook.entitycardsplugins.person.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PersonCardGraphQLInterfaces$PersonCardContextItem$Application extends Parcelable, GraphQLVisitableModel {
}
