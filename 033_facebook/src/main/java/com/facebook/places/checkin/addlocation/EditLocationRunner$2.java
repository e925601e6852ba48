/*
 * Chains the second step of an edit. When the API call succeeds it asks the runner to refetch the
 * story, and it passes any failure straight to the caller's callback.
 */
package com.facebook.places.checkin.addlocation;

import com.google.common.util.concurrent.FutureCallback;

class EditLocationRunner$2 implements FutureCallback<Void> {
    final EditLocationParams params;
    final FutureCallback callback;
    final EditLocationRunner runner;

    EditLocationRunner$2(EditLocationRunner runner, EditLocationParams editLocationParams, FutureCallback futureCallback) {
        this.runner = runner;
        this.params = editLocationParams;
        this.callback = futureCallback;
    }

    @Override
    public void onSuccess(Void result) {
        // Once the edit went through, the updated story is fetched from the server.
        this.runner.fetchUpdatedStory(this.params, this.callback);
    }

    @Override
    public void onFailure(Throwable t) {
        // A failed edit skips the refetch entirely.
        this.callback.onFailure(t);
    }
}
