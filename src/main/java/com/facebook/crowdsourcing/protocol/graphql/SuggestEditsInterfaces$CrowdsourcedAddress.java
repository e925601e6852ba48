/*
 * Read-only view of a crowdsourced place address: its street, zip and city, each of which may be
 * null.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface SuggestEditsInterfaces$CrowdsourcedAddress extends Parcelable, GraphQLVisitableModel {
  @Nullable
  SuggestEditsInterfaces$CrowdsourcedAddress$City getCity();

  @Nullable
  String getStreet();

  @Nullable
  String getZip();
}
