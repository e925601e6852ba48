/*
 * Mirrors the reader provider with the opposite process test. It builds a CountersPrefWriter only
 * when the current process is not the default one, and returns null in the default process. The
 * writer gets the shared preferences, the key utility also given to the reader, and a Clock.
 */
package com.facebook.analytics;

import com.facebook.analytics.counter.CountersPrefKeyUtil;
import com.facebook.analytics.counter.CountersPrefWriter;
import com.facebook.common.process.ProcessName;
import com.facebook.common.process.ProcessUtil;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

class AnalyticsClientModule$CountersPrefWriterProvider extends AbstractProvider {
    @Override
    public Object get() {
        return createCountersPrefWriter();
    }

    public CountersPrefWriter createCountersPrefWriter() {
        CountersPrefWriter writer;
        ProcessName processName = ((ProcessUtil) this.getInstance(ProcessUtil.class)).getProcessName();
        // Only non-default processes write their counters to the shared preferences.
        if(processName.isDefaultProcess()) {
            writer = null;
        }
        else {
            // The writer is handed this process's own name, so each non-default process creates a
            // writer tied to that name.
            writer = new CountersPrefWriter((FbSharedPreferences) this.getInstance(FbSharedPreferences.class), processName.getName(), (CountersPrefKeyUtil) this.getInstance(CountersPrefKeyUtil.class), (Clock) this.getInstance(Clock.class));
        }

        return writer;
    }
}
