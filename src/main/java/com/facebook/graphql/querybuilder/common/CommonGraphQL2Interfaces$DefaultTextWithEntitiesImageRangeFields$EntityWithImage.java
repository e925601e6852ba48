/*
 * Marker contract with no members of its own: parcelable, and visitable by a GraphQL model
 * visitor.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface CommonGraphQL2Interfaces$DefaultTextWithEntitiesImageRangeFields$EntityWithImage extends Parcelable, GraphQLVisitableModel {
}
