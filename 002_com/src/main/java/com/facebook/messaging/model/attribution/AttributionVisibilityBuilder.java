/*
 * Collects five hide flags for an attribution through chained setters, each returning this same
 * builder, and build() hands the builder itself to the AttributionVisibility constructor. Every
 * flag starts false, so a fresh builder hides nothing until hideAll() or single setters switch
 * parts off.
 */
package com.facebook.messaging.model.attribution;

public class AttributionVisibilityBuilder {
    private boolean mHideAttribution;

    private boolean mHideAppName;

    private boolean mHideInstallButton;

    private boolean mHideReplyButton;

    private boolean mHideOpenButton;

    /**
     * Package-private, so builders are created from code in this package, such as
     * AttributionVisibility.newBuilder() as used by ContentAppAttributionBuilder.
     */
    AttributionVisibilityBuilder() {
    }

    public final AttributionVisibilityBuilder setHideAttribution(boolean value) {
        mHideAttribution = value;
        return this;
    }

    public final boolean getHideAttribution() {
        return mHideAttribution;
    }

    public final AttributionVisibilityBuilder setHideAppName(boolean value) {
        mHideAppName = value;
        return this;
    }

    public final boolean getHideAppName() {
        return mHideAppName;
    }

    public final AttributionVisibilityBuilder setHideInstallButton(boolean value) {
        mHideInstallButton = value;
        return this;
    }

    public final boolean getHideInstallButton() {
        return mHideInstallButton;
    }

    public final AttributionVisibilityBuilder setHideReplyButton(boolean value) {
        mHideReplyButton = value;
        return this;
    }

    public final boolean getHideReplyButton() {
        return mHideReplyButton;
    }

    public final AttributionVisibilityBuilder setHideOpenButton(boolean value) {
        mHideOpenButton = value;
        return this;
    }

    public final boolean getHideOpenButton() {
        return mHideOpenButton;
    }

    /**
     * Hides all the options on the attribution.
     */
    public final AttributionVisibilityBuilder hideAll() {
        // Sets all five flags, including the app-name flag; setters called afterwards still change
        // the same fields, so hideAll().setHideReplyButton(false) hides everything except the
        // reply button.
        mHideAttribution = true;
        mHideAppName = true;
        mHideInstallButton = true;
        mHideReplyButton = true;
        mHideOpenButton = true;
        return this;
    }

    /**
     * Creates an instance of AttributionVisibility.
     */
    public final AttributionVisibility build() {
        // Passes the builder rather than individual values, so any later change to this builder
        // does not alter an AttributionVisibility already built.
        return new AttributionVisibility(this);
    }
}
