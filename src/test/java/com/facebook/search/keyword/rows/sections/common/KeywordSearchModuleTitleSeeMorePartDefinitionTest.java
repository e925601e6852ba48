/*
 * Checks that the title row with see more is needed for a photos module only when the module has a
 * title. Modules are parsed with Jackson from JSON that differs only in whether a title field is
 * present.
 */
package com.facebook.search.keyword.rows.sections.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.graphql.model.GraphQLPhoto$Builder;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel;
import com.fasterxml.jackson.core.JsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The title row with see more of a keyword search module of photos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeywordSearchModuleTitleSeeMorePartDefinitionTest {

  /**
   * The given title field text goes ahead of module_id, so when it is not empty it must end in a
   * comma to keep the JSON valid. An empty string gives a module with no title.
   */
  private static KeywordSearchModuleModel<GraphQLPhoto> photosModule(String titleField)
      throws Exception {
    return new KeywordSearchModuleModel<GraphQLPhoto>(new FbObjectMapper(new JsonFactory())
        .readValue("{" + titleField + "\"module_id\":\"m1\",\"results\":{\"edges\":[{\"node\":"
            + "{\"__type__\":{\"name\":\"Photo\"},\"id\":\"p1\"}}]}}",
            FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class)) {
      // Turns each result node into a photo that carries only the node's id.
      @Override
      protected GraphQLPhoto extractResult(GraphQLNode node) {
        return new GraphQLPhoto$Builder().setId(node.getId()).build();
      }
    };
  }

  @Test
  public void aPhotosModuleGetsTheRowOnlyWithATitle() throws Exception {
    // The constructor gets null; the test calls only isNeeded, which works without it.
    KeywordSearchModuleTitleSeeMorePartDefinition<GraphQLPhoto> definition =
        new KeywordSearchModuleTitleSeeMorePartDefinition<GraphQLPhoto>(null);

    assertTrue(definition.isNeeded(photosModule("\"title\":\"Photos\",")));
    assertFalse(definition.isNeeded(photosModule("")));
  }
}
