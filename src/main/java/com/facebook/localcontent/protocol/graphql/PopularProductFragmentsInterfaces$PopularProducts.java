/*
 * Top-level view exposing the popular-products connection, which is nullable when the data has
 * none.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PopularProductFragmentsInterfaces$PopularProducts extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts getPopularAtProducts();
}
