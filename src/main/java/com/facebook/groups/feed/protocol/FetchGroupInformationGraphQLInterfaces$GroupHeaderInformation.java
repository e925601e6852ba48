/*
 * Adds no methods; it only joins Parcelable, GraphQLPersistableNode and GraphQLVisitableModel for
 * the group header.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchGroupInformationGraphQLInterfaces$GroupHeaderInformation extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
