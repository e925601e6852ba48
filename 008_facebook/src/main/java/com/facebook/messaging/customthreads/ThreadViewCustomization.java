/*
 * Works out the bubble, text and background colors and the emojilike that a thread view should
 * use. It combines a ThreadCustomization with resource defaults and two Boolean gatekeeper
 * providers. Bubble and background colors are read live on each call: custom values apply only
 * when custom colors are enabled and a customization is set, and a stored 0 falls back to the
 * default. Text colors are instead cached and recomputed from the bubble colors in the constructor
 * and in setThreadCustomization, after which every registered listener is notified.
 */
package com.facebook.messaging.customthreads;

import android.content.res.Resources;
import android.support.v4.graphics.ColorUtils;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.customthreads.annotations.IsCustomBubbleColorsEnabled;
import com.facebook.messaging.customthreads.annotations.IsHotEmojilikesEnabled;
import com.facebook.messaging.model.threads.ThreadCustomization;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class ThreadViewCustomization {
    // U+1F525, the fire emoji.
    private static final String HOT_EMOJILIKE = new String(Character.toChars(128293));
    private final Provider<Boolean> customBubbleColorsEnabledProvider;
    private final Provider<Boolean> hotEmojilikesEnabledProvider;
    private final int defaultMeBubbleColor;
    private final int defaultOtherBubbleColor;
    /**
     * Null until setThreadCustomization is called, and null again if it is passed null. While it
     * is null, every color query returns the defaults.
     */
    private ThreadCustomization threadCustomization;
    /**
     * Cached text colors that change only in the constructor and in setThreadCustomization, not
     * when the gatekeeper value changes between calls.
     */
    private int meTextColor;
    private int otherTextColor;
    /**
     * A plain ArrayList, so duplicates are kept and a listener added twice is notified twice.
     */
    private final List<ThreadViewCustomization$Listener> listeners = new ArrayList();

    private static ThreadViewCustomization createInstance(InjectorLike injectorLike) {
        return new ThreadViewCustomization(Boolean_IsCustomBubbleColorsEnabledGatekeeperAutoProvider.getProvider(injectorLike), Boolean_IsHotEmojilikesEnabledGatekeeperAutoProvider.getProvider(injectorLike), ResourcesMethodAutoProvider.getInstance(injectorLike));
    }

    /**
     * Builds a new instance on every call, with no caching.
     */
    public static ThreadViewCustomization getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public ThreadViewCustomization(@IsCustomBubbleColorsEnabled Provider<Boolean> customBubbleColorsEnabledProvider, @IsHotEmojilikesEnabled Provider<Boolean> hotEmojilikesEnabledProvider, Resources resources) {
        this.customBubbleColorsEnabledProvider = customBubbleColorsEnabledProvider;
        this.hotEmojilikesEnabledProvider = hotEmojilikesEnabledProvider;
        // The defaults must be loaded before the text colors below, because computeTextColor reads
        // them through getBubbleColor. threadCustomization is still null at this point, so both
        // text colors derive from the defaults.
        this.defaultMeBubbleColor = resources.getColor(R.color.msgr_default_bubble_color_me);
        this.defaultOtherBubbleColor = resources.getColor(R.color.msgr_default_bubble_color_other);
        this.meTextColor = computeTextColor(ThreadViewCustomization$Type.ME);
        this.otherTextColor = computeTextColor(ThreadViewCustomization$Type.OTHER);
    }

    public final void setThreadCustomization(ThreadCustomization threadCustomization) {
        this.threadCustomization = threadCustomization;
        // Text colors are recomputed before the listeners run, so a listener that reads
        // getTextColor sees the new values.
        this.meTextColor = computeTextColor(ThreadViewCustomization$Type.ME);
        this.otherTextColor = computeTextColor(ThreadViewCustomization$Type.OTHER);
        // The list is walked with its iterator, so a listener must not add or remove listeners
        // from inside onCustomizationChanged.
        for (ThreadViewCustomization$Listener listener : this.listeners) {
            listener.onCustomizationChanged();
        }
    }

    public final int getBubbleColor(ThreadViewCustomization$Type threadViewCustomization$Type) {
        int defaultColor;
        if (threadViewCustomization$Type == ThreadViewCustomization$Type.ME) {
            defaultColor = this.defaultMeBubbleColor;
        } else {
            defaultColor = this.defaultOtherBubbleColor;
        }
        // Custom colors need both the gatekeeper turned on and a customization set. For example,
        // with the gatekeeper on and a stored ME color of 0, colorOrDefault still yields
        // defaultMeBubbleColor.
        if (this.customBubbleColorsEnabledProvider.get().booleanValue() && this.threadCustomization != null) {
            return colorOrDefault(threadViewCustomization$Type == ThreadViewCustomization$Type.ME ? this.threadCustomization.getMeBubbleColor() : this.threadCustomization.getOtherBubbleColor(), defaultColor);
        }
        return defaultColor;
    }

    public final int getBackgroundColorOrDefault() {
        // Maps an unset background of 0 to -1, which as an ARGB int is 0xFFFFFFFF, opaque white.
        return colorOrDefault(getBackgroundColor(), -1);
    }

    public final int getTextColor(ThreadViewCustomization$Type threadViewCustomization$Type) {
        // Reads the cached value instead of recomputing it from getBubbleColor.
        return threadViewCustomization$Type == ThreadViewCustomization$Type.ME ? this.meTextColor : this.otherTextColor;
    }

    public final int getBackgroundColor() {
        // Returns the stored color as is: 0 when custom colors are off or no customization is set,
        // and also when the stored value is 0.
        return (this.customBubbleColorsEnabledProvider.get().booleanValue() && this.threadCustomization != null) ? this.threadCustomization.getBackgroundColor() : 0;
    }

    public final String getHotEmojilike() {
        // Null when the hot emojilikes gatekeeper is off; otherwise the shared fire emoji string.
        return !this.hotEmojilikesEnabledProvider.get().booleanValue() ? null : HOT_EMOJILIKE;
    }

    public final void addListener(ThreadViewCustomization$Listener threadViewCustomization$Listener) {
        this.listeners.add(threadViewCustomization$Listener);
    }

    public final void removeListener(ThreadViewCustomization$Listener threadViewCustomization$Listener) {
        // Removes only the first equal entry, and does nothing if the listener is absent.
        this.listeners.remove(threadViewCustomization$Listener);
    }

    // White text on dark bubbles, black text on light ones.
    private int computeTextColor(ThreadViewCustomization$Type threadViewCustomization$Type) {
        // calculateLuminance yields a value from 0 to 1. For example, opaque black gives 0, which
        // is below 0.5, so the text is -1 (0xFFFFFFFF); opaque white gives 1, so the text is
        // -16777216 (0xFF000000).
        return ColorUtils.calculateLuminance(getBubbleColor(threadViewCustomization$Type)) < 0.5d ? -1 : -16777216;
    }

    // A color of 0 means unset, so the default is used.
    private static int colorOrDefault(int color, int defaultColor) {
        // Any nonzero value is kept as given, even one with zero alpha, such as 0x00FF0000.
        if (color != 0) {
            return color;
        }
        return defaultColor;
    }
}
