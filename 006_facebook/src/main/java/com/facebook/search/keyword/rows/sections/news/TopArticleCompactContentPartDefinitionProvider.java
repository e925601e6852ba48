/*
 * Assisted provider: the caller gives the position and click listener, and this provider, acting
 * as the injector, resolves the background styler and time formatter. Each create call returns a
 * new definition.
 */
package com.facebook.search.keyword.rows.sections.news;

import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.inject.AbstractAssistedProvider;

public class TopArticleCompactContentPartDefinitionProvider extends AbstractAssistedProvider<TopArticleCompactContentPartDefinition> {

  public final TopArticleCompactContentPartDefinition create(BackgroundStyler.Position position, OnTopArticleClickListener clickListener) {
    return new TopArticleCompactContentPartDefinition(
        position,
        clickListener,
        (BackgroundStyler) DefaultBackgroundStyler.getInstance(this),
        DefaultTimeFormatUtil.getInstance(this)
    );
  }
}
