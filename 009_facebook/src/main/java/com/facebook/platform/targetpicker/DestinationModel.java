/*
 * Holds a destination's label, action, icon resource id and optional link, with getters only; the
 * three-argument constructor leaves the link null.
 */
package com.facebook.platform.targetpicker;

import android.support.annotation.Nullable;

public class DestinationModel {
    public enum Action {
        POST,
        COPY,
        SAVE
    }

    private Action action;
    private int iconResId;
    private String label;
    /**
     * Null for items built without a link; DestinationItemAdapter uses it to pick the result code
     * and to allow copying.
     */
    private String link;

    public DestinationModel(String label, Action action, int iconResId) {
        this(label, action, iconResId, null);
    }

    public DestinationModel(String label, Action action, int iconResId, String link) {
        this.label = label;
        this.action = action;
        this.iconResId = iconResId;
        this.link = link;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }

    public final Action getAction() {
        return this.action;
    }
}
