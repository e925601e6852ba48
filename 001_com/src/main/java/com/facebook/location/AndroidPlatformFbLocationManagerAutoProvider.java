/*
 * Dependency-injection provider that constructs a new AndroidPlatformFbLocationManager on every
 * get() or provide() call. Each constructor argument comes from the injector: the location status
 * util, the system clock, the non-UI scheduled executor, a UI-thread executor provider, the
 * platform LocationManager and the performance logger.
 */
package com.facebook.location;

import android.location.LocationManager;

import com.facebook.common.android.LocationManagerMethodAutoProvider;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.performancelogger.PerformanceLoggerMethodAutoProvider;

import java.util.concurrent.ScheduledExecutorService;

public final class AndroidPlatformFbLocationManagerAutoProvider extends AbstractProvider<AndroidPlatformFbLocationManager> {
	@Override
	public AndroidPlatformFbLocationManager get() { return provide(); }
	public AndroidPlatformFbLocationManager provide() {
		// Only the UI-thread executor is passed as a provider, left unresolved. Every other
		// argument is an instance fetched during this call.
		return new AndroidPlatformFbLocationManager(FbLocationStatusUtil.getInstance(this), (Clock) SystemClockMethodAutoProvider.getInstance(this), (ScheduledExecutorService) FbListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider.getInstance(this), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getProvider(this), LocationManagerMethodAutoProvider.getInstance(this), PerformanceLoggerMethodAutoProvider.getInstance(this));
	}
}
