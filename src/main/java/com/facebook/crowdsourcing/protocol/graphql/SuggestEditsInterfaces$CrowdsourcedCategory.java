/*
 * Read-only view of a crowdsourced place category, which wraps the category page; getPage may
 * return null.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface SuggestEditsInterfaces$CrowdsourcedCategory extends Parcelable, GraphQLVisitableModel {
  @Nullable
  SuggestEditsInterfaces$CrowdsourcedCategory$Page getPage();
}
