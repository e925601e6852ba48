package com.facebook.search.results.rows.sections.videos.topvideo;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.results.rows.model.SearchResultsVideoUnit;
import com.google.common.base.Function;

class TopVideoModuleGroupPartDefinition$2
  implements Function<SearchResultsVideoUnit, GraphQLStory>
{
  final TopVideoModuleGroupPartDefinition outer;

  TopVideoModuleGroupPartDefinition$2(TopVideoModuleGroupPartDefinition outer)
  {
    this.outer = outer;
  }

  @Override
  public GraphQLStory apply(SearchResultsVideoUnit unit)
  {
    return linkifyStory(unit);
  }

  /**
   * The story is linkified in place, and the same story object is passed on. mapToStory makes a
   * separate instance for each of its five parts.
   */
  private GraphQLStory linkifyStory(SearchResultsVideoUnit unit)
  {
    outer.linkifyUtil.linkifyStory(unit.getStory(), null, null);
    return unit.getStory();
  }
}
