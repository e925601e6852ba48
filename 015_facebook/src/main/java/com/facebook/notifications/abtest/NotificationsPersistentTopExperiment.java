/*
 * Turns quick-experiment parameters into a NotificationsPersistentTopExperiment$Config that holds
 * an enable flag and two sets of system-tray notification types, read from the "persistent" and
 * "top" parameters. getConfig is the untyped entry point and forwards to parseConfig. Each list is
 * a semicolon-separated string of type names, and every name goes through
 * SystemTrayNotification.TYPE_BY_NAME, with names the map lacks dropped. If splitting throws
 * PatternSyntaxException, the failure goes to the injected error reporter and a config built with
 * false is returned instead.
 */
package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.notifications.model.SystemTrayNotification;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableSet;

import java.util.regex.PatternSyntaxException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationsPersistentTopExperiment
        implements QuickExperiment<NotificationsPersistentTopExperiment$Config> {
    private static final String logTag = NotificationsPersistentTopExperiment.class.getSimpleName();

    /**
     * Receives a soft report when parameter parsing fails; it is set once by the injected
     * constructor.
     */
    private final FbErrorReporter errorReporter;

    /**
     * Untyped entry point required by the experiment framework; it returns exactly what
     * parseConfig returns.
     */
    public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return parseConfig(quickExperimentParameters);
    }

    @Inject
    public NotificationsPersistentTopExperiment(FbErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    public NotificationsPersistentTopExperiment$Config parseConfig(QuickExperimentParameters quickExperimentParameters) {
        // A missing "enable" parameter defaults to false, so the flag is off unless the parameters
        // turn it on.
        boolean isNotificationAvailableTop = quickExperimentParameters.getBoolean("enable", false);

        String persistentString;
        NotificationsPersistentTopExperiment$Config notificationConfig;
        try {
            // Example: "a;;b" splits into "a", "", "b", because this Splitter keeps empty tokens;
            // each token is kept only when TYPE_BY_NAME has it as a key.
            persistentString = quickExperimentParameters.getString("persistent", "");
            ImmutableSet.Builder persistentsBuilder = new ImmutableSet.Builder();
            // Names are matched exactly, with no trimming, so a space after a semicolon makes that
            // name miss the map and be skipped.
            for (String notificationType : Splitter.on(';').split(persistentString)) {
                // Ignore any unsupported notifications.
                if (SystemTrayNotification.TYPE_BY_NAME.containsKey(notificationType)) {
                    persistentsBuilder.add(SystemTrayNotification.TYPE_BY_NAME.get(notificationType));
                }
            }
            // ImmutableSet drops duplicates, so a type named twice appears once, in first-seen
            // order.
            ImmutableSet persistents = persistentsBuilder.build();

            String topString = quickExperimentParameters.getString("top", "");
            ImmutableSet.Builder topsBuilder = new ImmutableSet.Builder();
            // The same exact-match rule as for the persistent list applies, and the types in the
            // two sets are built independently, so one type may appear in both.
            for (String notificationType : Splitter.on(';').split(topString)) {
                // Ignore any unsupported notifications.
                if (SystemTrayNotification.TYPE_BY_NAME.containsKey(notificationType)) {
                    topsBuilder.add(SystemTrayNotification.TYPE_BY_NAME.get(notificationType));
                }
            }
            ImmutableSet tops = topsBuilder.build();
            // Combines the enable flag with both type sets into the config returned to the
            // framework.
            notificationConfig = persistents != null && tops != null
                    ? new NotificationsPersistentTopExperiment$Config(isNotificationAvailableTop, persistents, tops)
                    : new NotificationsPersistentTopExperiment$Config(false);

        } catch (PatternSyntaxException ex) {
            // Reports the parse failure and falls back to a config built with false, so this
            // exception does not reach the caller.
            this.errorReporter.softReport("Cannot parse parameters", ex.getMessage());
            notificationConfig = new NotificationsPersistentTopExperiment$Config(false);
        }

        return notificationConfig;
    }
}
