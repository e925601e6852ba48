/*
 * One editable field of a suggest-edits card. It holds its type, its prompt text, and its
 * placeholder text, either as one placeholder or split into street, city and zip. It also holds
 * the crowdsourced field it edits. Every getter may return null.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface SuggestEditsInterfaces$SuggestEditsField extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getFieldType();

  @Nullable
  String getAddText();

  @Nullable
  String getPlaceholderText();

  @Nullable
  String getStreetPlaceholderText();

  @Nullable
  String getCityPlaceholderText();

  @Nullable
  String getZipPlaceholderText();

  @Nullable
  SuggestEditsInterfaces$CrowdsourcedField asCrowdsourcedField();
}
