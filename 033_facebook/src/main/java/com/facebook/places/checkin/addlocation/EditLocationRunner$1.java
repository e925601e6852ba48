/*
 * Performs the edit-location API call on whatever thread runs this task. It sends the stored
 * params through the runner's SingleMethodRunner and returns null, so only completion or a thrown
 * exception matters.
 */
package com.facebook.places.checkin.addlocation;

import java.util.concurrent.Callable;

class EditLocationRunner$1 implements Callable<Void> {
    final EditLocationParams params;
    final EditLocationRunner runner;

    EditLocationRunner$1(EditLocationRunner runner, EditLocationParams editLocationParams) {
        this.runner = runner;
        this.params = editLocationParams;
    }

    @Override
    public Void call() throws Exception {
        this.runner.singleMethodRunner.run(this.runner.editLocationMethod, this.params);
        return null;
    }
}
