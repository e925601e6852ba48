/*
 * Creates FbHandlerThreadFactory$FbHandlerThread instances and times each message that logging
 * threads dispatch, using ThreadWorkLogger stats collectors. installLogging, reached from a
 * thread's onLooperPrepared, adds one tracking listener per factory, records the looper and sets
 * or clears its Printer from isTrackingEnabled; the listener repeats that for every recorded
 * looper when tracking changes.
 */
package com.facebook.common.executors;

import android.annotation.SuppressLint;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Printer;

import com.facebook.debug.log.BLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@SuppressLint({"BadMethodUse-android.os.HandlerThread._Constructor"})
public class FbHandlerThreadFactory {
    static Class<?> tagClass = FbHandlerThreadFactory.class;
    private final ThreadPriority defaultPriority;
    final LooperLogging looperLogging;
    final ThreadWorkLogger threadWorkLogger;
    // The loopers of the live threads that log, with their thread names; one listener serves all.
    final Map<Looper, String> loggedLoopers = new ConcurrentHashMap<Looper, String>();
    // Read and set only under the lock on this factory, so the listener is added once however many
    // threads start together.
    private boolean trackingListenerAdded;

    @Inject
    public FbHandlerThreadFactory(ThreadWorkLogger threadWorkLogger, LooperLogging looperLogging, @DefaultWorkerThreadPriority ThreadPriority threadPriority) {
        this.threadWorkLogger = threadWorkLogger;
        this.looperLogging = looperLogging;
        this.defaultPriority = threadPriority;
    }

    public HandlerThread createThread(String str) {
        return new FbHandlerThreadFactory$FbHandlerThread(this, str, this.defaultPriority, true);
    }

    public HandlerThread createThreadWithPriority(String str, ThreadPriority threadPriority) {
        return new FbHandlerThreadFactory$FbHandlerThread(this, str, threadPriority, true);
    }

    // The only one of the three creators that can turn logging off; with z false the thread never
    // calls installLogging.
    public HandlerThread createThreadWithPriorityAndLogging(String str, ThreadPriority threadPriority, boolean z) {
        return new FbHandlerThreadFactory$FbHandlerThread(this, str, threadPriority, z);
    }

    // Keeps the looper's message logging in step with the logger's tracking state.
    void installLogging(final String str, final Looper looper) {
        // The looper is registered before the current state is read. A tracking change in
        // between is still delivered rather than lost.
        synchronized (this) {
            if (!this.trackingListenerAdded) {
                this.threadWorkLogger.addTrackingListener(new ThreadWorkLogger.OnTrackingChanged() {
                    @Override
                    public void onTrackingChanged(boolean z) {
                        // ConcurrentHashMap iteration is weakly consistent, so loopers added or
                        // removed during the loop may or may not be visited, without an exception.
                        for (Map.Entry<Looper, String> entry : FbHandlerThreadFactory.this.loggedLoopers.entrySet()) {
                            FbHandlerThreadFactory.this.updateLogging(entry.getValue(), entry.getKey(), z);
                        }
                    }
                });
                this.trackingListenerAdded = true;
            }
        }
        this.loggedLoopers.put(looper, str);
        // Applies the current state at once; otherwise a thread started while tracking is already
        // on would stay unlogged until tracking next changes.
        updateLogging(str, looper, this.threadWorkLogger.isTrackingEnabled());
    }

    private void updateLogging(final String str, final Looper looper, boolean z) {
        if (z) {
            looper.setMessageLogging(new Printer() {
                private ThreadWorkLogger.StatsCollector statsCollector;

                @Override
                public void println(String message) {
                    // Rechecked on each line because the listener may not have reached this looper
                    // yet; when tracking is off the Printer detaches itself.
                    if (FbHandlerThreadFactory.this.threadWorkLogger.isTrackingEnabled()) {
                        // The looper prints one line before dispatching a message and one after. A
                        // start line opens a collector named thread name, slash, message name,
                        // e.g. background_handler_thread/Foo; any other line closes the open
                        // collector, or is reported when none is open.
                        String messageName = FbHandlerThreadFactory.this.looperLogging.parseDispatchStart(message);
                        if (messageName != null) {
                            this.statsCollector = FbHandlerThreadFactory.this.threadWorkLogger.createStatsCollector("HandlerThread", str + "/" + messageName);
                            this.statsCollector.start();
                        } else if (this.statsCollector == null) {
                            if (BLog.isLoggable(6)) {
                                Log.e(FbHandlerThreadFactory.tagClass.getSimpleName(), "Expecting start log. Str: " + message);
                            }
                        } else {
                            this.statsCollector.finish(true);
                            // Cleared so a second end line without a start is reported instead of
                            // finishing the same collector twice.
                            this.statsCollector = null;
                        }
                    } else {
                        FbHandlerThreadFactory.this.clearLogging(looper);
                    }
                }
            });
        } else {
            clearLogging(looper);
        }
    }

    private void clearLogging(Looper looper) {
        looper.setMessageLogging(null);
    }
}
