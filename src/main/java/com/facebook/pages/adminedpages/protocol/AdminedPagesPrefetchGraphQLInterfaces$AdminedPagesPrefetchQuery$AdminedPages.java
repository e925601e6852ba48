/*
 * View of the admined pages connection, implemented by AdminedPagesModel and handed out by
 * Result.getAdminedPages.
 */
package com.facebook.pages.adminedpages.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface AdminedPagesPrefetchGraphQLInterfaces$AdminedPagesPrefetchQuery$AdminedPages extends Parcelable, GraphQLVisitableModel {
  /**
   * The wildcard element type lets the model return its own list of NodesModel without copying it.
   */
  @Nullable
  ImmutableList<? extends AdminedPagesPrefetchGraphQLInterfaces$AdminedPagesPrefetchQuery$AdminedPages$Nodes> getNodes();
}
