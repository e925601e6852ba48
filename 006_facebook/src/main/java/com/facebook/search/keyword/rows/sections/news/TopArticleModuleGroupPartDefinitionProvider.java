/*
 * Assisted provider that builds a TopArticleModuleGroupPartDefinition with the caller's position.
 * The analytics logger, URI handler and child-part provider come from this provider used as an
 * InjectorLike. Each create call returns a new group.
 */
package com.facebook.search.keyword.rows.sections.news;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.logging.NewsSearchAnalyticsLogger;

public class TopArticleModuleGroupPartDefinitionProvider extends AbstractAssistedProvider<TopArticleModuleGroupPartDefinition> {

  public final TopArticleModuleGroupPartDefinition create(BackgroundStyler.Position position) {
    return new TopArticleModuleGroupPartDefinition(
        position,
        NewsSearchAnalyticsLogger.getInstance(this),
        FbUriIntentHandler.getInstance(this),
        ((InjectorLike) this).getInstance(TopArticleCompactContentPartDefinitionProvider.class)
    );
  }
}
