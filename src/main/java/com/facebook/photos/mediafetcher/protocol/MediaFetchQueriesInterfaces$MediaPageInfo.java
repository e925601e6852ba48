/*
 * Paging state of a media connection: a nullable cursor marking the end of this page, and a flag
 * for more pages.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import android.os.Parcelable;

import javax.annotation.Nullable;

public interface MediaFetchQueriesInterfaces$MediaPageInfo extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getEndCursor();

  /**
   * This is a primitive boolean, so unlike the cursor it has no null case.
   */
  boolean getHasNextPage();
}
