/*
 * Builds NewsSearchAnalyticsBinder instances from a search type given by the caller. The logger
 * comes from this provider acting as the injector.
 */
package com.facebook.search.keyword.rows.sections.common;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.logging.NewsSearchAnalyticsLogger;

public class NewsSearchAnalyticsBinderProvider extends AbstractAssistedProvider<NewsSearchAnalyticsBinder> {
    public final NewsSearchAnalyticsBinder create(GraphSearchConstants.SearchType searchType) {
        return new NewsSearchAnalyticsBinder<>(searchType, NewsSearchAnalyticsLogger.getInstance(this));
    }
}
