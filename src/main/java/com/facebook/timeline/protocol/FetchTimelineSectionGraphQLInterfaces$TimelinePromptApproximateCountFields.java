package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchTimelineSectionGraphQLInterfaces$TimelinePromptApproximateCountFields extends Parcelable, GraphQLVisitableModel {
  /**
   * About how many items the prompt stands for; the prompt's badge shows it.
   */
  int getCount();
}
