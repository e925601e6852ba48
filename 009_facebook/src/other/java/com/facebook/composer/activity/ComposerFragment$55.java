/*
 * Receives the implicit location setting check and, only when the setting is on, starts a
 * nearby-regions fetch for the stored location. The fetch runs under FETCH_NEARBY_REGIONS, and
 * ComposerFragment$55$1 handles the regions it returns. A false result ends here without
 * dispatching any event. A failed check is soft reported under composer_implicit_location and also
 * starts no fetch.
 */
package com.facebook.composer.activity;

import android.location.Location;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.tasks.ComposerTaskId;

class ComposerFragment$55 extends AbstractDisposableFutureCallback {
    /**
     * Captured at construction so the later regions fetch uses the location known when the check
     * began.
     */
    final Location location;
    final ComposerFragment fragment;

    ComposerFragment$55(ComposerFragment composerFragment, Location location) {
        this.fragment = composerFragment;
        this.location = location;
    }

    protected final void onSuccessfulResult(Object obj) {
        onSettingFetched((Boolean) obj);
    }

    private void onSettingFetched(Boolean bool) {
        if (bool.booleanValue()) {
            this.fragment.tasksManager.startTask(ComposerTaskId.FETCH_NEARBY_REGIONS, this.fragment.dataFetcher.fetchNearbyRegions(this.location), new ComposerFragment$55$1(this));
        }
    }

    protected final void onNonCancellationFailure(Throwable th) {
        this.fragment.errorReporter.softReport("composer_implicit_location", "Could not fetch implicit location setting", th);
    }
}
