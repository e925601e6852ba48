/*
 * Immutable holder for a single experiment flag, exposed both as a public final field and through
 * a getter.
 */
package com.facebook.feed.feature;

public class NewsFeedScissorsExperiment$Config {
    public final boolean clearsOnDataChanged;
    
    public NewsFeedScissorsExperiment$Config(boolean clearsOnDataChanged) {
        this.clearsOnDataChanged = clearsOnDataChanged;
    }
    
    public boolean getClearsOnDataChanged() {
        return this.clearsOnDataChanged;
    }
}
