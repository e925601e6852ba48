/*
 * Read-only view of an icon's terms, reached through a possibly null AllTerms wrapper that holds
 * the term list.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms extends Parcelable, GraphQLVisitableModel {
  @Nullable
  MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms$AllTerms getAllTerms();
}
