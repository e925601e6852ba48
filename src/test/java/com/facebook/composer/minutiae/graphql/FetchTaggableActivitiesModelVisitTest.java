/*
 * Checks that accepting a GraphQLModelVisitor on each of the two fetch-taggable-activities query
 * models calls afterVisitModel once for every visitModel, counting up on entry and down on leaving
 * and expecting zero each time.
 */
package com.facebook.composer.minutiae.graphql;

import static org.junit.Assert.assertEquals;

import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import org.junit.Test;

public class FetchTaggableActivitiesModelVisitTest {

  @Test
  public void bothQueryModelsAreLeftAfterTheyAreVisited() {
    // A one-element array lets the anonymous visitor change the count, since it can only capture
    // effectively final locals.
    final int[] depth = new int[1];
    GraphQLModelVisitor visitor = new GraphQLModelVisitor() {
      @Override
      public boolean visitModel(GraphQLVisitableModel model) {
        depth[0]++;
        return true;
      }

      @Override
      public void afterVisitModel(GraphQLVisitableModel model) {
        depth[0]--;
      }
    };
    new FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel().accept(visitor);
    assertEquals(0, depth[0]);
    new FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel().accept(visitor);
    assertEquals(0, depth[0]);
  }
}
