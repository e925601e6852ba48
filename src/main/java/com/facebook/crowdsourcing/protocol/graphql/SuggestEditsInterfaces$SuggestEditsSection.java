/*
 * One suggest-edits card: its title and its list of fields, either of which may be null.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface SuggestEditsInterfaces$SuggestEditsSection extends Parcelable, GraphQLVisitableModel {
  @Nullable
  SuggestEditsInterfaces$SuggestEditsSection$FieldSections getFieldSections();

  @Nullable
  String getTitle();
}
