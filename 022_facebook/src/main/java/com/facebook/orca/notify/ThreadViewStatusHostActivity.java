/*
 * Contract for an activity hosting a thread view: its visibility and status text.
 */
package com.facebook.orca.notify;

public interface ThreadViewStatusHostActivity {
    public boolean isHostVisible();

    public String getStatusText();
}
