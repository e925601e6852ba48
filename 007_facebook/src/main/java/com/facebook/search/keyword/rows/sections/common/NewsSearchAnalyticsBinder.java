/*
 * Reports a search impression for its search type to the news search analytics logger. The logging
 * happens in bind, gated by a flag. prepare and unbind do nothing.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.inject.Assisted;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.logging.NewsSearchAnalyticsLogger;

import javax.inject.Inject;

public class NewsSearchAnalyticsBinder<V extends View> implements Binder<V> {
    private final NewsSearchAnalyticsLogger newsSearchAnalyticsLogger;
    /**
     * Starts true and is never set back, so rebinding the same binder to a recycled view logs
     * nothing further.
     */
    private boolean shouldLog = true;
    private final GraphSearchConstants.SearchType searchType;

    @Inject
    public NewsSearchAnalyticsBinder(@Assisted GraphSearchConstants.SearchType searchType, NewsSearchAnalyticsLogger newsSearchAnalyticsLogger) {
        this.searchType = searchType;
        this.newsSearchAnalyticsLogger = newsSearchAnalyticsLogger;
    }

    @Override
    public final void unbind(V v) {
    }

    // Logs only on the first bind.
    @Override
    public final void bind(V v) {
        if (this.shouldLog) {
            this.newsSearchAnalyticsLogger.log(this.searchType);
            this.shouldLog = false;
        }
    }

    @Override
    public final void prepare(BinderContext binderContext) {
    }
}
