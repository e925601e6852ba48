/*
 * An activity's connection of suggested objects: page info and edges, each returned as a plain
 * Object and either possibly null.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTaggableObjectGraphQLInterfaces$MinutiaeTaggableObjects extends Parcelable, GraphQLVisitableModel {
  @Nullable
  Object getPageInfo();

  @Nullable
  Object getEdges();
}
