/*
 * Immutable pair of birthday reminder flags, filled from the native_view and text_box experiment
 * parameters.
 */
package com.facebook.events.gating;

import javax.annotation.concurrent.Immutable;

@Immutable
public class BirthdayReminderExperiment$Config {
    public final boolean nativeView;
    public final boolean textBox;

    public BirthdayReminderExperiment$Config(boolean nativeView, boolean textBox) {
        this.nativeView = nativeView;
        this.textBox = textBox;
    }
}
