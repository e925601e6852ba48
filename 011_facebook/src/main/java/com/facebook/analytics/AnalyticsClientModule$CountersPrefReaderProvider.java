/*
 * Decides per process whether a counters reader exists. It asks ProcessUtil for the current
 * process name. Only in the default process does it build a CountersPrefReader, over the shared
 * preferences and the same CountersPrefKeyUtil binding the writer uses. In every other process it
 * returns null.
 */
package com.facebook.analytics;

import com.facebook.analytics.counter.CountersPrefKeyUtil;
import com.facebook.analytics.counter.CountersPrefReader;
import com.facebook.common.process.ProcessName;
import com.facebook.common.process.ProcessUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

class AnalyticsClientModule$CountersPrefReaderProvider extends AbstractProvider {
    @Override
    public Object get() {
        return createCountersPrefReader();
    }

    public CountersPrefReader createCountersPrefReader() {
        CountersPrefReader reader;
        ProcessName processName = ((ProcessUtil) this.getInstance(ProcessUtil.class)).getProcessName();
        // Only the default process reads the counters; other processes get no reader.
        if(processName.isDefaultProcess()) {
            reader = new CountersPrefReader((FbSharedPreferences) this.getInstance(FbSharedPreferences.class), (CountersPrefKeyUtil) this.getInstance(CountersPrefKeyUtil.class));
        }
        else {
            // Callers outside the default process receive null here and have to check for it
            // before reading.
            reader = null;
        }

        return reader;
    }
}
