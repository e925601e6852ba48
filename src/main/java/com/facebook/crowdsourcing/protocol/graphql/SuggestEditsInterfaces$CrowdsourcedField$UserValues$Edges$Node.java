/*
 * One crowdsourced value of a field, seen through a single type with the getters of every value
 * kind: text, street, zip, city, category page and photo. Each getter is nullable, so callers
 * null-check the ones they read.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node extends Parcelable, GraphQLVisitableModel {
  @Nullable
  SuggestEditsInterfaces$CrowdsourcedAddress$City getCity();

  @Nullable
  SuggestEditsInterfaces$CrowdsourcedCategory$Page getPage();

  @Nullable
  SuggestEditsInterfaces$CrowdsourcedPhoto$Photo getPhoto();

  @Nullable
  String getStreet();

  @Nullable
  String getZip();

  @Nullable
  String getText();
}
