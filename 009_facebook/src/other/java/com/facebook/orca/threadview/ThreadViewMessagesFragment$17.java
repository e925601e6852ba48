/*
 * Color picker listener that applies themes to the open thread. A preview only rebuilds a
 * ThreadSummary with the theme's three colors and applies it locally. A selection does the same
 * and then asks the thread customizer to save the customization, with a $17$1 listener that
 * reapplies the fragment's pending customization once the change is made.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.model.threads.ThreadCustomization;
import com.facebook.messaging.model.threads.ThreadSummary;

class ThreadViewMessagesFragment$17
    implements ColorPickerDialogFragment$Listener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$17(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onThemePreviewed(ColorPickerDialogFragment$Theme theme)
    {
        applyTheme(theme);
    }

    @Override
    public final void onThemeSelected(ColorPickerDialogFragment$Theme theme)
    {
        applyTheme(theme);
        // This second ThreadCustomization, built from the same primary, secondary and tertiary
        // colors as in applyTheme, is the one handed to the customizer for the thread key.
        this.fragment.threadCustomizer.modifyCustomization(this.fragment.threadKey, new ThreadCustomization(theme.primaryColor, theme.secondaryColor, theme.tertiaryColor), new ThreadViewMessagesFragment$17$1(this));
    }

    private void applyTheme(ColorPickerDialogFragment$Theme theme)
    {
        ThreadCustomization customization = new ThreadCustomization(theme.primaryColor, theme.secondaryColor, theme.tertiaryColor);
        // The summary is seeded by setFrom with the fragment's threadId, and only its thread
        // customization is replaced.
        ThreadSummary threadSummary = ThreadSummary.newBuilder().setFrom(this.fragment.threadId).setThreadCustomization(customization).build();
        ThreadViewMessagesFragment.applyThreadSummary(this.fragment, threadSummary);
    }
}
