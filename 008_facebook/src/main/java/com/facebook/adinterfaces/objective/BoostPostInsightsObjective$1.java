/*
 * Future callback for the insights fetch started by BoostPostInsightsObjective. A successful
 * result is cast to AdInterfacesDataModel and passed to the caller's callback. A failure is
 * reported through the objective's error reporter and the callback receives null, so the caller is
 * answered in both cases.
 */
package com.facebook.adinterfaces.objective;

import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesDataModel$AdInterfacesDataModelCallback;
import com.facebook.common.futures.AbstractDisposableFutureCallback;

class BoostPostInsightsObjective$1 extends AbstractDisposableFutureCallback {
    final AdInterfacesDataModel$AdInterfacesDataModelCallback callback;
    final BoostPostInsightsObjective objective;

    BoostPostInsightsObjective$1(BoostPostInsightsObjective boostPostInsightsObjective, AdInterfacesDataModel$AdInterfacesDataModelCallback adInterfacesDataModelCallback) {
        this.objective = boostPostInsightsObjective;
        this.callback = adInterfacesDataModelCallback;
    }

    protected final void onSuccessfulResult(Object result) {
        deliverModel((AdInterfacesDataModel) result);
    }

    private void deliverModel(AdInterfacesDataModel model) {
        this.callback.onDataModelLoaded(model);
    }

    protected final void onNonCancellationFailure(Throwable error) {
        this.objective.errorReporter.reportError(BoostPostInsightsObjective.class, "Fetch Insights failed", error);
        this.callback.onDataModelLoaded(null);
    }
}
