/*
 * Wraps a people-you-may-know feed unit as timeline data, renderable only when the inherited unit
 * is non-null and valid.
 */
package com.facebook.timeline.pymk;

import com.facebook.graphql.model.GraphQLPeopleYouMayKnowFeedUnit;
import com.facebook.timeline.data.TimelineDataSource;

public class TimelinePeopleYouMayKnowData extends TimelineDataSource<GraphQLPeopleYouMayKnowFeedUnit> {

  public final boolean isRenderable() {
    return data != null && data.isValid();
  }
}
