/*
 * Finds the overlaid scrolling proxy behind a fragment, when the fragment provides one.
 */
package com.facebook.widget.animatablebar;

import android.support.v4.app.Fragment;

import com.facebook.widget.listview.ScrollingViewProxy;

public class OverlaidScrollingUtils {
    public static OverlaidScrollingViewProxy fromFragment(Fragment fragment) {
        OverlaidScrollingViewProxy overlaidProxy;
        // Returns null when the fragment is not a ScrollingViewProxyContainer, including a null
        // fragment, and also when its proxy is not an OverlaidScrollingViewProxy.
        if (!(fragment instanceof ScrollingViewProxyContainer)) {
            return null;
        }
        ScrollingViewProxy proxy = ((ScrollingViewProxyContainer) fragment).getScrollingViewProxy();
        if (proxy instanceof OverlaidScrollingViewProxy) {
            overlaidProxy = (OverlaidScrollingViewProxy) proxy;
        } else {
            overlaidProxy = null;
        }
        return overlaidProxy;
    }
}
