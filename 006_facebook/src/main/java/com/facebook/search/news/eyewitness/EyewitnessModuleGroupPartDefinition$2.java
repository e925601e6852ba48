/*
 * Handles a tap on the eyewitness module title by posting a see-more click, tagged as coming from
 * the module title, to the group definition's events stream.
 */
package com.facebook.search.news.eyewitness;

import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.keyword.events.KeywordSearchSeeMoreClick;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition$OnTitleClickListener;
import com.facebook.search.logging.SearchLoggingConstants;

class EyewitnessModuleGroupPartDefinition$2
  implements TitlePartDefinition$OnTitleClickListener<EyewitnessModel>
{
  /**
   * Kept only to reach its eventsStream.
   */
  final EyewitnessModuleGroupPartDefinition definition;

  EyewitnessModuleGroupPartDefinition$2(EyewitnessModuleGroupPartDefinition definition)
  {
    this.definition = definition;
  }

  @Override
  public final void onTitleClick(EyewitnessModel model)
  {
    // The title is added even when getSeeMoreQueryFunction() is absent, so a tap is ignored in that case.
    if (model.getSeeMoreQueryFunction().isPresent()) {
      // Both get() calls need the see-more query title to be present as well whenever the query
      // function is.
      this.definition.eventsStream.post(new KeywordSearchSeeMoreClick(GraphSearchConstants.SearchType.KEYWORD_SEARCH_EYEWITNESSES, (String) model.getSeeMoreQueryFunction().get(), (String) model.getSeeMoreQueryTitle().get(), SearchLoggingConstants.EventSource.MODULE_TITLE));
    }
  }
}
