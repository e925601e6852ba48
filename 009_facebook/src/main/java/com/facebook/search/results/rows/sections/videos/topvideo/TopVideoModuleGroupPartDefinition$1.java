/*
 * Adapter that lets the attachment selector, which is typed on attachments, run on a search video
 * unit by handing it the first attachment of the unit's story.
 */
package com.facebook.search.results.rows.sections.videos.topvideo;

import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.search.results.rows.model.SearchResultsVideoUnit;
import com.google.common.base.Function;

class TopVideoModuleGroupPartDefinition$1
  implements Function<SearchResultsVideoUnit, GraphQLStoryAttachment>
{
  final TopVideoModuleGroupPartDefinition outer;

  TopVideoModuleGroupPartDefinition$1(TopVideoModuleGroupPartDefinition outer)
  {
    this.outer = outer;
  }

  @Override
  public GraphQLStoryAttachment apply(SearchResultsVideoUnit unit)
  {
    return getFirstAttachment(unit);
  }

  private static GraphQLStoryAttachment getFirstAttachment(SearchResultsVideoUnit unit)
  {
    // The story is dereferenced without a check. The group's isNeeded admits only units whose
    // story and first attachment are both non-null.
    return unit.getStory().getFirstAttachment();
  }
}
