/*
 * A card's list of editable fields, as edges; getEdges may return null, and so may each edge's
 * field.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface SuggestEditsInterfaces$SuggestEditsSection$FieldSections extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends SuggestEditsInterfaces$SuggestEditsSection$FieldSections$Edges> getEdges();
}
