/*
 * Pairs a nullable contact node with the freshness and client time kept by BaseResult; the node is
 * fixed at construction and returned as is.
 */
package com.facebook.pages.data.server;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.model.GraphQLNode;

import javax.annotation.Nullable;

/**
 * The contact (profile node) that FetchPageContactMethod fetched for a user key.
 */
public class FetchPageContactResult extends BaseResult {
  /**
   * Null when no contact was supplied, so callers of getContact must check it.
   */
  @Nullable private final GraphQLNode contact;

  public FetchPageContactResult(
      DataFreshnessResult freshness, long clientTimeMs, @Nullable GraphQLNode contact) {
    super(freshness, clientTimeMs);
    this.contact = contact;
  }

  @Nullable
  public GraphQLNode getContact() {
    return contact;
  }
}
