/*
 * Walks a header user model, which holds a tagged media set with its media, through a visitor that
 * counts visitModel calls up and afterVisitModel calls down. A final count of zero shows that
 * every visited model, including the nested ones, got a matching afterVisitModel call.
 */
package com.facebook.timeline.protocol;

import static org.junit.Assert.assertEquals;

import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import org.junit.Test;

public class TimelineHeaderModelVisitTest {

  @Test
  public void everyVisitedModelIsLeftAgain() {
    FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel user =
        new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel();
    user.taggedMediaset = new FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel();
    user.taggedMediaset.media = new FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel();
    // A one-element array lets the anonymous visitor change the count, since captured locals must
    // be effectively final.
    final int[] depth = new int[1];
    user.accept(new GraphQLModelVisitor() {
      @Override
      public boolean visitModel(GraphQLVisitableModel model) {
        depth[0]++;
        return true;
      }

      @Override
      public void afterVisitModel(GraphQLVisitableModel model) {
        depth[0]--;
      }
    });
    assertEquals(0, depth[0]);
  }
}
