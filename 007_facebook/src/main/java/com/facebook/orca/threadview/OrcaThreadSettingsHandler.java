/*
 * ThreadSettingsHandler that contributes nothing of its own. Menu creation goes straight to the
 * given ThreadViewOptionsHandler, and both click callbacks return false so the event counts as
 * unhandled here.
 */
package com.facebook.orca.threadview;

import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

import javax.inject.Inject;

public class OrcaThreadSettingsHandler implements ThreadSettingsHandler {

    private static OrcaThreadSettingsHandler createInstance() {
        return new OrcaThreadSettingsHandler();
    }

    @Inject
    public OrcaThreadSettingsHandler() {}

    /**
     * Builds a new handler on every call with no caching; the class holds no state.
     */
    public static OrcaThreadSettingsHandler getInstance() {
        return createInstance();
    }

    @Override
    public final void addMenuItems(ThreadViewOptionsHandler threadViewOptionsHandler, ThreadKey threadKey, Menu menu, MenuInflater menuInflater) {
        // The thread key is not used; the menu depends only on the options handler.
        threadViewOptionsHandler.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Adds no items of its own, so it handles no clicks: the options handler does.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem, ThreadKey threadKey) {
        return false;
    }

    @Override
    public final boolean onTitleBarButtonClick(TitleBarButtonSpec buttonSpec, ThreadKey threadKey, FragmentManager fragmentManager) {
        // Returning false leaves title-bar button clicks to other handlers.
        return false;
    }
}
