/*
 * Builds a NullStateViewController directly from a progress bar, list view and readiness without
 * going through the injector, so the initial readiness is applied at construction.
 */
package com.facebook.search.suggestions.nullstate;

import android.widget.ListView;
import android.widget.ProgressBar;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.suggestions.nullstate.NullStateSupplier.Readiness;

public class NullStateViewControllerProvider extends AbstractAssistedProvider<NullStateViewController> {
    public static NullStateViewController create(ProgressBar progressBar, ListView listView, Readiness readiness) {
        return new NullStateViewController(progressBar, listView, readiness);
    }
}
