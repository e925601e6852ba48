/*
 * Marker contract for a retail item: Parcelable and visitable, declaring no getters.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface CommerceThreadFragmentsInterfaces$CommerceRetailItemQueryFragment extends Parcelable, GraphQLVisitableModel {
}
