/*
 * Shows a contact search screen whose picks start a call. onCreateView finds the child multipicker
 * in the inflated layout, switches it to single-pick mode and wires two click paths, a picked user
 * and a clicked user row, into startVoipCall. onFragmentCreate injects the dependencies before
 * anything uses them. It also attaches the action bar overrider, which onActivityCreated later
 * reads to set the title and up button. The home button is handed to a Listener taken from the
 * attaching context.
 */
package com.facebook.orca.voipsearch;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.actionbar.ActionBarFragmentOverrider;
import com.facebook.actionbar.FragmentActionBarHost;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.android.FragmentManagerMethodAutoProvider;
import com.facebook.contacts.picker.ContactPickerRow;
import com.facebook.contacts.picker.ContactPickerUserRow;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.orca.contacts.picker.ContactMultipickerFragment;
import com.facebook.orca.contacts.picker.ContactPickerFragment;
import com.facebook.orca.shortcuts.MessengerShortcutHelper;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.rtc.fbwebrtc.VoipCallHandler;
import com.facebook.rtc.fbwebrtc.WebrtcLoggingHandler;
import com.facebook.user.model.User;

import javax.inject.Inject;

public class OrcaVoipSearchFragment extends FbFragment {
  private ContactPickerFragment contactPickerFragment;
  private ContactMultipickerFragment multipickerFragment;
  @Inject ActionBarFragmentOverrider actionBarOverrider;
  @Inject FbSharedPreferences sharedPreferences;
  @Inject FragmentManager fragmentManager;
  @Inject MessengerShortcutHelper shortcutHelper;
  @Inject VoipCallHandler voipCallHandler;
  @Inject WebrtcLoggingHandler webrtcLoggingHandler;
  /**
   * Set only when the attaching context implements Listener; null otherwise, in which case home
   * presses fall through to the superclass.
   */
  private Listener listener;
  private boolean needsReset = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // A context that doesn't implement Listener is accepted silently, leaving listener null.
    if (context instanceof OrcaVoipSearchFragment.Listener) {
      listener = (OrcaVoipSearchFragment.Listener) context;
    }
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Must run first: every injected field, including actionBarOverrider used on the next line, is
    // null until injectFields assigns it.
    inject(this);
    // The host is set before the overrider is added and initialized, so it already has its
    // fragment when those calls run.
    actionBarOverrider.setHost(new FragmentActionBarHost(this));
    addOverrider(actionBarOverrider);
    actionBarOverrider.initialize();
    setHasOptionsMenu(true);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Every home press hides the keyboard first. With a listener, its boolean becomes the result
    // and the superclass is skipped.
    if (item.getItemId() == android.R.id.home) {
      contactPickerFragment.hideSoftKeyboard();
      if (listener != null) {
        return listener.onHomeButtonPressed();
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(
        R.layout.orca_voip_search_fragment,
        container,
        false);
    // The picker is a child fragment declared in the layout, looked up by id. If it is missing,
    // both fragment fields stay null and no picking is wired.
    multipickerFragment =
        (ContactMultipickerFragment) getChildFragmentManager()
        .findFragmentById(R.id.voip_multipicker_fragment);
    if (multipickerFragment != null) {
      // contactPickerFragment is only ever assigned here, so the configuration block below runs
      // only when the multipicker was found and returned a picker.
      contactPickerFragment = multipickerFragment.getContactPickerFragment();
      multipickerFragment.enableSinglePickMode();
      multipickerFragment.hidePickedContactsBar();
      multipickerFragment.hideDoneButton();
      // In single-pick mode a picked user starts a call straight away, without the picked-contacts
      // bar or done button that are hidden above.
      multipickerFragment.setSinglePickClickListener(
          new ContactMultipickerFragment.SinglePickClickListener() {
        @Override
        public void onUserPicked(User user) {
          startVoipCall(user);
        }
      });
    }
    if (contactPickerFragment != null) {
      contactPickerFragment.setSearchHint(getString(R.string.voip_search_hint));
      contactPickerFragment.setMode(ContactPickerFragment.Mode.START_VOIP);
      contactPickerFragment.setListType(ContactPickerFragment.ListType.VOIP_SEARCH_LIST);
      contactPickerFragment.setOnRowClickedListener(new ContactPickerFragment.OnRowClickedListener () {
        @Override
        public void onRowClicked(ContactPickerRow contactRow) {
          // Rows that aren't user rows are ignored, so only a row backed by a User can start a
          // call.
          if (contactRow instanceof ContactPickerUserRow) {
            ContactPickerUserRow userRow = (ContactPickerUserRow) contactRow;
            startVoipCall(userRow.getUser());
          }
        }
      });
      contactPickerFragment.initSearchBox();
      // Focus is requested on the picker's view so the search box set up above is ready for input.
      contactPickerFragment.getView().requestFocus();
    }
    return view;
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ActionBar actionBar = actionBarOverrider.getActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.show();
      actionBar.setTitle(R.string.voip_new_call_title);
    }
    if (needsReset) {
      needsReset = false;
    }
  }

  private void startVoipCall(User user) {
    // The search text is cleared and the keyboard hidden before the call starts, so the picker is
    // reset for the next search.
    contactPickerFragment.clearSearchText();
    contactPickerFragment.hideSoftKeyboard();
    voipCallHandler.startCall(
        getContext(),
        user.getId(),
        true,
        null,
        "top_level_call_button",
        0L);
  }

  /**
   * The bound gives access to getContext(), which locates the FbInjector for this component.
   */
  private static <T extends InjectableComponentWithContext> void inject(T instance) {
    injectFields(instance, instance.getContext());
  }

  private static void injectFields(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    // The cast throws ClassCastException for any instance that isn't an OrcaVoipSearchFragment.
    OrcaVoipSearchFragment typedFragment = (OrcaVoipSearchFragment) instance;
      // Unlike the other fields, this one is built by create() rather than fetched from the
      // injector.
      typedFragment.actionBarOverrider = (ActionBarFragmentOverrider) ActionBarFragmentOverrider.create();
      typedFragment.sharedPreferences = (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector);
      typedFragment.fragmentManager = (FragmentManager) FragmentManagerMethodAutoProvider.getInstance(injector);
      typedFragment.shortcutHelper = (MessengerShortcutHelper) MessengerShortcutHelper.getInstance(injector);
      typedFragment.voipCallHandler = (VoipCallHandler) VoipCallHandler.getInstance(injector);
      typedFragment.webrtcLoggingHandler = (WebrtcLoggingHandler) WebrtcLoggingHandler.getInstance(injector);
  }

  public interface Listener {
    /**
     * Called when the home button is pressed. The result is returned as the
     * result of the options item selection.
     */
    public boolean onHomeButtonPressed();
  }
}
