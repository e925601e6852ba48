/*
 * Builds PersonCardDialerDialogPresenter instances for a given person card model, filling the
 * other constructor arguments from the injector.
 */
package com.facebook.entitycardsplugins.person.widget.actionbar;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.toaster.Toaster;

import javax.inject.Provider;

/**
 * Assisted factory method implementation.
 * @see com.facebook.entitycardsplugins.person.widget.actionbar.PersonCardDialerDialogPresenter
 */
public class PersonCardDialerDialogPresenterProvider
  extends AbstractAssistedProvider<PersonCardDialerDialogPresenter> {
  public PersonCardDialerDialogPresenter create(
      final PersonCardGraphQLModels$PersonCardModel personCardModel) {
    // Most dependencies are passed as providers and resolved only when the presenter uses them,
    // while resources and the context helper are fetched now. The raw Provider casts let the
    // UI-thread listening executor and FbErrorReporterImpl providers fill the Provider<Executor>
    // and Provider<FbErrorReporter> parameters.
    return new PersonCardDialerDialogPresenter(
      personCardModel,
      BlueServiceOperationFactory.getProvider(this),
      (Provider) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getProvider(this),
      (Provider) FbErrorReporterImpl.getProvider(this),
      FbUriIntentHandler.getProvider(this),
      ResourcesMethodAutoProvider.getInstance(this),
      DefaultSecureContextHelper.getInstance(this),
      Toaster.getProvider(this));
  }
}
