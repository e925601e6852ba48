/*
 * A marker type for an event's parent group: it can be parcelled and visited, and declares no
 * accessors.
 */
package com.facebook.composer.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchEventDetailsGraphQLInterfaces$EventDetails$ParentGroup extends Parcelable, GraphQLVisitableModel {
}
