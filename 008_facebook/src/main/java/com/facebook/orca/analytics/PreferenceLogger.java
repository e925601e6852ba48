/*
 * Sends one analytics event of type "preference" each time a named setting changes. The event
 * carries the setting's name and its values before and after the change. The logger is injected
 * through the constructor, and the class is user scoped.
 */
package com.facebook.orca.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;

@UserScoped
public class PreferenceLogger {
	private final AnalyticsLogger analyticsLogger;
	private final FbSharedPreferences fbSharedPreferences;

	@Inject
	public PreferenceLogger(AnalyticsLogger analyticsLogger, FbSharedPreferences fbSharedPreferences)
	{
		this.analyticsLogger = analyticsLogger;
		this.fbSharedPreferences = fbSharedPreferences;
	}

	/**
	 * Builds an event with "name", "before" and "after" parameters and reports it right away. The
	 * two values are passed through as given, so the caller decides how each value appears in the
	 * event.
	 */
	public final void logPreferenceChange(String preferenceName, Object before, Object after)
	{
		HoneyClientEvent ev = new HoneyClientEvent("preference");
		ev.addParameter("name", preferenceName);
		ev.addParameter("before", before);
		ev.addParameter("after", after);
		analyticsLogger.reportEvent(ev);
	}
}
