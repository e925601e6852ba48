/*
 * Injector provider that fills an AudienceTypeaheadFragment with its dependencies by calling the
 * fragment's inject method once with thirteen resolved objects. Each argument is looked up by
 * class, except the executor, which is resolved as the ListeningExecutorService bound under the
 * DefaultExecutorService annotation. The argument order must match the parameter order of the
 * fragment's inject method, so adding or removing a dependency means changing both together.
 */
package com.facebook.composer.ui;

import android.view.inputmethod.InputMethodManager;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.event.ComposerEventBus;
import com.facebook.composer.privacy.PrivacyAndUserTokenMatcher;
import com.facebook.composer.ui.audience.AudienceTypeaheadUtil;
import com.facebook.contacts.database.AddressBookPeriodicRunner;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.widget.tokenizedtypeahead.TokenPickerTokenUtil;
import com.facebook.widget.tokenizedtypeahead.ui.listview.TypeaheadAdapter;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class AudienceTypeaheadFragmentAutoProvider extends AbstractComponentProvider<AudienceTypeaheadFragment> {
  @Override
  public void injectComponent(AudienceTypeaheadFragment fragment) {
    // The lookups run on every call; whether two fragments share an instance depends on how each
    // type is bound in the injector.
    fragment.inject(getInstance(AddressBookPeriodicRunner.class), getInstance(ComposerEventBus.class), getInstance(ComposerAnalyticsLogger.class), getInstance(InputMethodManager.class), getInstanceWithAnnotation(ListeningExecutorService.class, DefaultExecutorService.class), getInstance(UserInteractionController.class), getInstance(AudienceTypeaheadUtil.class), getInstance(TokenPickerTokenUtil.class), getInstance(UserIterators.class), getInstance(AndroidThreadUtil.class), getInstance(PrivacyAndUserTokenMatcher.class), getInstance(TypeaheadAdapter.class), getInstance(PreFilledTagQEManager.class));
  }

  @Override
  public boolean equals(Object _other) {
    // Equality is by type alone: any two instances of this provider compare equal, since the class
    // is final and declares no fields.
    return _other instanceof AudienceTypeaheadFragmentAutoProvider;
  }
}
