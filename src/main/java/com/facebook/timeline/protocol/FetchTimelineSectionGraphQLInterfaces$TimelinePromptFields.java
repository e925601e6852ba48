/*
 * Parcelable, visitable contract for a prompt exposing a nullable approximate-count object, a
 * nullable label and a nullable URL, each of which callers must null-check.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineSectionGraphQLInterfaces$TimelinePromptFields extends Parcelable, GraphQLVisitableModel {
  /**
   * A null result is not the same as a count object whose getCount returns 0.
   */
  @Nullable
  FetchTimelineSectionGraphQLInterfaces$TimelinePromptApproximateCountFields getApproximateCount();

  @Nullable
  String getLabel();

  /**
   * The link the prompt opens.
   */
  @Nullable
  String getUrl();
}
