/*
 * Binder that logs one search analytics event, for the search type it was created with, the first
 * time it binds a view; init and unbind do nothing.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.inject.Assisted;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.logging.NewsSearchAnalyticsLogger;

import javax.inject.Inject;

public class NewsSearchAnalyticsBinder<V extends View> implements Binder<V>
{
	private final GraphSearchConstants.SearchType searchType;
	private final NewsSearchAnalyticsLogger logger;
	/**
	 * Cleared after the first log and never reset, so binding this same instance again, even after
	 * unbind, logs nothing more.
	 */
	private boolean shouldLog = true;

	@Inject
	public NewsSearchAnalyticsBinder(@Assisted GraphSearchConstants.SearchType searchType, NewsSearchAnalyticsLogger logger)
	{
		this.searchType = searchType;
		this.logger = logger;
	}

	@Override
	public final void init(BinderContext context)
	{
	}

	// Logs only the first time the view is bound
	@Override
	public final void bind(V view)
	{
		if (shouldLog) {
			logger.log(searchType);
			shouldLog = false;
		}
	}

	@Override
	public final void unbind(V view)
	{
	}
}
