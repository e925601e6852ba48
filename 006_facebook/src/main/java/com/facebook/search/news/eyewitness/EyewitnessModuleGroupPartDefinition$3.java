/*
 * Handles a tap on the eyewitness see-more button by posting the same see-more click event as the
 * title tap, tagged with the see-more button as its source.
 */
package com.facebook.search.news.eyewitness;

import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.keyword.events.KeywordSearchSeeMoreClick;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinition$OnSeeMoreClickListener;
import com.facebook.search.logging.SearchLoggingConstants;

class EyewitnessModuleGroupPartDefinition$3
  implements SeeMorePartDefinition$OnSeeMoreClickListener<EyewitnessModel>
{
  /**
   * Kept only to reach its eventsStream, which the title click listener posts to as well.
   */
  final EyewitnessModuleGroupPartDefinition definition;

  EyewitnessModuleGroupPartDefinition$3(EyewitnessModuleGroupPartDefinition definition)
  {
    this.definition = definition;
  }

  @Override
  public final void onSeeMoreClick(EyewitnessModel model)
  {
    // getSeeMoreQueryFunction().get() relies on getChildren adding this part only when getSeeMoreQueryFunction() is present.
    this.definition.eventsStream.post(new KeywordSearchSeeMoreClick(GraphSearchConstants.SearchType.KEYWORD_SEARCH_EYEWITNESSES, (String) model.getSeeMoreQueryFunction().get(), (String) model.getSeeMoreQueryTitle().get(), SearchLoggingConstants.EventSource.BUTTON_SEE_MORE));
  }
}
