/*
 * Contract for objects that supply a viewport listener for a given feed row.
 */
package com.facebook.feed.rows.prefetch;

import com.facebook.common.viewport.ViewportEventListener;
import com.facebook.feed.rows.core.RowIdentifier;

public interface ImagePrefetcher {
    ViewportEventListener createViewportListener(RowIdentifier rowIdentifier);
}
