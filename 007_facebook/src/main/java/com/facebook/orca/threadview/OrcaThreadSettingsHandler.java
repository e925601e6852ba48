package com.facebook.orca.threadview;

import android.view.Menu;
import android.view.MenuInflater;

import javax.inject.Inject;

public class OrcaThreadSettingsHandler implements ThreadSettingsHandler {

    private static OrcaThreadSettingsHandler createInstance() {
        return new OrcaThreadSettingsHandler();
    }

    @Inject
    public OrcaThreadSettingsHandler() {}

    /**
     * Each call builds a new handler; no instance is shared.
     */
    public static OrcaThreadSettingsHandler getInstance() {
        return createInstance();
    }

    /**
     * The menu is inflated by the thread view's options handler, not here.
     */
    @Override
    public final void onCreateOptionsMenu(ThreadViewOptionsHandler threadViewOptionsHandler, Menu menu, MenuInflater menuInflater) {
        threadViewOptionsHandler.inflateMenu(menu, menuInflater);
    }
}
