/*
 * Immutable holder for one experiment flag, readable through the public final field or its getter.
 */
package com.facebook.feed.feature;

public class FeedRecyclerExperiment$Config {
    public final boolean stockRecyclerEnabled;
    
    public FeedRecyclerExperiment$Config(boolean stock) {
        this.stockRecyclerEnabled = stock;
    }
    
    public boolean getStockRecyclerEnabled() {
        return stockRecyclerEnabled;
    }
}
