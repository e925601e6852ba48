package com.facebook.search.bootstrap.common.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * How far down the typeahead an entity ranks: a lower cost ranks higher.
 */
public interface FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges$Node$CostInfo extends Parcelable, GraphQLVisitableModel {
  double getCost();
}
