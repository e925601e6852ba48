/*
 * A filter in a service handler chain that runs timeline app collection updates itself and passes
 * every other operation to the next handler. Both handle and handleLazy call tryHandle. When the
 * operation type equals the type given at construction, tryHandle reads the update parameters from
 * the bundle and runs the update API method through a SingleMethodRunner. For saved collections it
 * also tells the saved-items handler, and it then returns a success result. For any other type,
 * the next handler produces the result.
 */
package com.facebook.feed.server;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.LazyAndNormalFilterAdapter;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.protocol.UpdateTimelineAppCollectionMethod;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.saved.common.sync.SavedEventHandler;
import com.facebook.story.UpdateTimelineAppCollectionParams;
import com.google.common.base.Optional;

import javax.inject.Provider;

public class UpdateCollectionServiceHandler extends LazyAndNormalFilterAdapter {
    private final Lazy<SavedEventHandler> savedEventHandlerLazy;
    private final FbSharedPreferences sharedPreferences;
    private final Provider<SingleMethodRunner> singleMethodRunnerProvider;
    private final Provider<UpdateTimelineAppCollectionMethod> updateCollectionMethodProvider;
    /**
     * The one operation type this filter handles, matched with an exact, case-sensitive equals.
     */
    private final String operationType;

    public UpdateCollectionServiceHandler(Lazy<SavedEventHandler> lazy, FbSharedPreferences fbSharedPreferences, Provider<SingleMethodRunner> provider, Provider<UpdateTimelineAppCollectionMethod> provider2, String str) {
        this.savedEventHandlerLazy = lazy;
        this.sharedPreferences = fbSharedPreferences;
        this.singleMethodRunnerProvider = provider;
        this.updateCollectionMethodProvider = provider2;
        this.operationType = str;
    }

    public final OperationResult handle(OperationParams operationParams, BlueServiceHandler blueServiceHandler) throws Exception {
        Optional<OperationResult> result = tryHandle(operationParams);
        return result.isPresent() ? (OperationResult) result.get() : blueServiceHandler.handleOperation(operationParams);
    }

    /**
     * The next handler is resolved from the Lazy only when this filter does not handle the
     * operation.
     */
    public final OperationResult handleLazy(OperationParams operationParams, Lazy<? extends BlueServiceHandler> lazy) throws Exception {
        Optional<OperationResult> result = tryHandle(operationParams);
        return result.isPresent() ? (OperationResult) result.get() : ((BlueServiceHandler) lazy.get()).handleOperation(operationParams);
    }

    // Handles the collection update itself; other operation types are left to the next handler
    private Optional<OperationResult> tryHandle(OperationParams operationParams) throws Exception {
        String type = operationParams.getType();
        Optional<OperationResult> result;
        if (this.operationType.equals(type)) {
            UpdateTimelineAppCollectionParams updateTimelineAppCollectionParams = (UpdateTimelineAppCollectionParams) operationParams.getBundle().getParcelable("timelineAppCollectionParamsKey");
            // The runner and the API method are obtained from their providers on each call, and
            // the method's result is cast to Boolean.
            Boolean updated = (Boolean) ((SingleMethodRunner) this.singleMethodRunnerProvider.get()).run((ApiMethod) this.updateCollectionMethodProvider.get(), updateTimelineAppCollectionParams);
            // The saved-items notification runs only after the request returns. If run throws, the
            // exception goes to the caller and no notification is sent.
            if (updateTimelineAppCollectionParams.isSavedCollection()) {
                ((SavedEventHandler) this.savedEventHandlerLazy.get()).onSavedItemsChanged();
            }
            // The success payload is the boolean as a string, for example "true".
            result = Optional.of(OperationResult.forSuccess(Boolean.toString(updated.booleanValue())));
            return result;
        }
        // An absent result tells handle and handleLazy to pass the operation on to the next
        // handler.
        result = Optional.absent();
        return result;
    }
}
