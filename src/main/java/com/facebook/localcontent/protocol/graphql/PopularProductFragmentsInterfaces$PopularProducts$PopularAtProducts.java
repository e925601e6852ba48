/*
 * One page of the popular-products connection: its edges and the page info for fetching further
 * pages.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts extends Parcelable, GraphQLVisitableModel {
  /**
   * Unlike page info, not marked nullable; the model here returns an empty list for a missing one.
   */
  ImmutableList<? extends PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts$Edges> getEdges();

  @Nullable
  CommonGraphQL2Interfaces$DefaultPageInfoFields getPageInfo();
}
