/*
 * Decides whether the Messenger app icon shows a badge by passing five inputs to
 * MessagesNotificationModule.isMessengerAppIconBadgingEnabled(): the app-icon-badging gatekeeper,
 * the Neue-mode gatekeeper, the Sony badging gatekeeper, the LG badging experiment and the quick
 * experiment controller. get() resolves them through this provider itself, and the static
 * getAppIconBadgingEnabled() through a supplied injector. createAppIconBadgingProvider() defers
 * the work to a generated Provider, and every path recomputes.
 */
package com.facebook.orca.notify;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.abtest.MessengerLgAppIconBadgingExperiment;
import com.facebook.pages.app.message.Boolean_IsNeueModeEnabledGatekeeperAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final java.lang.Boolean get() {
    return getValue();
  }

  private java.lang.Boolean getValue() {
    // The experiment object comes from its own getInstance() without the injector. The controller
    // comes from QuickExperimentControllerImpl and is cast to the QuickExperimentController
    // interface, the type the module method takes. The argument order must match that method's
    // parameters.
    return MessagesNotificationModule.isMessengerAppIconBadgingEnabled(Boolean_IsMessengerAppIconBadgingGkEnabledGatekeeperAutoProvider.isGkEnabled(this), Boolean_IsNeueModeEnabledGatekeeperAutoProvider.provideNeueModeEnabled(this), Boolean_IsMessengerSonyAppIconBadgingEnabledGatekeeperAutoProvider.isGkEnabled(this), MessengerLgAppIconBadgingExperiment.getInstance(), (QuickExperimentController) QuickExperimentControllerImpl.getInstance(this));
  }

  private static java.lang.Boolean createValue(InjectorLike injector) {
    // Same five inputs as getValue(), looked up through the caller's injector instead of this
    // provider.
    return MessagesNotificationModule.isMessengerAppIconBadgingEnabled(Boolean_IsMessengerAppIconBadgingGkEnabledGatekeeperAutoProvider.isGkEnabled(injector), Boolean_IsNeueModeEnabledGatekeeperAutoProvider.provideNeueModeEnabled(injector), Boolean_IsMessengerSonyAppIconBadgingEnabledGatekeeperAutoProvider.isGkEnabled(injector), MessengerLgAppIconBadgingExperiment.getInstance(), (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector));
  }

  public static java.lang.Boolean getAppIconBadgingEnabled(InjectorLike injector) {
    return createValue(injector);
  }

  public static Provider<java.lang.Boolean> createAppIconBadgingProvider(InjectorLike injector) {
    return new Provider_Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsMessengerAppIconBadgingEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
