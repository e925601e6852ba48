/*
 * Read-only view of an icon's term collection: a possibly null immutable list of term nodes, each
 * of which gives its text.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms$AllTerms extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms$AllTerms$Nodes> getNodes();
}
