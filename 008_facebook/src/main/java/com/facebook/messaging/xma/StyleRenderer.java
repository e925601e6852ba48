/*
 * Lends a view bound to an XMA; the caller hands that same view back through returnView when it is
 * done.
 */
package com.facebook.messaging.xma;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$XMA;

public interface StyleRenderer {
    View lendView(ViewGroup parent, ThreadQueriesInterfaces$XMA xma);

    void returnView(View view);
}
