/*
 * Holds one position's pair of drawable ids: getResourceId returns the outer id for level 0 and
 * the inner id for any other level.
 */
package com.facebook.feed.rows.styling;

class ExperimentalBackgroundResourceResolver$BackgroundResources {
    private final int resourceId;
    private final int innerResourceId;

    public ExperimentalBackgroundResourceResolver$BackgroundResources(int resourceId, int innerResourceId) {
        this.resourceId = resourceId;
        this.innerResourceId = innerResourceId;
    }

    public final int getResourceId(int i) {
        return i == 0 ? this.resourceId : this.innerResourceId;
    }
}
