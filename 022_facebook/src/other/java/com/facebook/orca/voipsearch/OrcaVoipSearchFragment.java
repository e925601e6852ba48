/*
 * Screen for picking a contact to start a voice call. onFragmentCreate injects dependencies and
 * attaches the action bar overrider. onCreateView finds the child multipicker in the inflated
 * layout, switches it to single pick with a visible search box, and opens search on its inner
 * contact picker. Picks arrive through two listener objects, one for single picks and one for row
 * taps, and both reach placeCall through the static bridge. The home action goes to the host when
 * the host implements the listener interface.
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
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.orca.contacts.picker.ContactMultipickerFragment;
import com.facebook.orca.contacts.picker.ContactPickerFragment;
import com.facebook.orca.contacts.picker.ContactPickerFragment$ListType;
import com.facebook.orca.contacts.picker.ContactPickerFragment$Mode;
import com.facebook.orca.shortcuts.MessengerShortcutHelper;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.rtc.fbwebrtc.VoipCallHandler;
import com.facebook.rtc.fbwebrtc.WebrtcLoggingHandler;
import com.facebook.user.model.User;

import javax.inject.Inject;

public class OrcaVoipSearchFragment extends FbFragment
{
    @Inject
    ActionBarFragmentOverrider actionBarOverrider;
    /**
     * Set only when the host context implements the listener; without it the home action is
     * handled as any other item.
     */
    private OrcaVoipSearchFragment$Listener listener;
    @Inject
    FbSharedPreferences sharedPreferences;
    @Inject
    FragmentManager fragmentManager;
    @Inject
    MessengerShortcutHelper shortcutHelper;
    private boolean resetPending;
    @Inject
    VoipCallHandler voipCallHandler;
    @Inject
    WebrtcLoggingHandler webrtcLoggingHandler;
    private ContactPickerFragment contactPickerFragment;
    private ContactMultipickerFragment multipickerFragment;

    public OrcaVoipSearchFragment()
    {
        resetPending = false;
    }

    /**
     * Static bridge that lets the separate listener classes call the private placeCall.
     */
    static void access$100(OrcaVoipSearchFragment fragment, User user)
    {
        fragment.placeCall(user);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if ((context instanceof OrcaVoipSearchFragment$Listener))
            this.listener = ((OrcaVoipSearchFragment$Listener)context);
    }

    @Override
    public void onFragmentCreate(Bundle bundle)
    {
        super.onFragmentCreate(bundle);
        // Injection must run before the overrider is used on the next line, since this call fills
        // that field.
        injectFragment(OrcaVoipSearchFragment.class, this);
        this.actionBarOverrider.setHost(new FragmentActionBarHost(this));
        addOverrider(this.actionBarOverrider);
        this.actionBarOverrider.hasWindowFeature(8);
        // Required so the framework calls onOptionsItemSelected for the home button.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled;
        // Search is dismissed before the host handles home, and the host's return value is
        // reported as whether the item was handled.
        if (item.getItemId() == android.R.id.home && this.listener != null)
        {
            this.contactPickerFragment.dismissSearch();
            handled = this.listener.onHomePressed();
        }
        else
        {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        super.onCreateView(inflater, container, bundle);
        View view = inflater.inflate(R.layout.orca_voip_search_fragment, container, false);
        // The multipicker is a child fragment declared in the inflated layout; when it is not
        // found, contactPickerFragment keeps any earlier value and the picker setup below may be
        // skipped.
        this.multipickerFragment = ((ContactMultipickerFragment)getChildFragmentManager().findFragmentById(R.id.voip_multipicker_fragment));
        if (this.multipickerFragment != null)
        {
            this.contactPickerFragment = this.multipickerFragment.getContactPickerFragment();
            // Multiple pick is turned off and single pick on, so one tapped contact produces one
            // call.
            this.multipickerFragment.setMultiplePickEnabled(false);
            this.multipickerFragment.setSinglePickEnabled(true);
            this.multipickerFragment.setSearchBoxVisible(true);
            this.multipickerFragment.setSinglePickClickListener(new OrcaVoipSearchFragment$1(this));
        }
        // Both pick listeners end in placeCall, so a single pick and a tap on a user row behave
        // the same.
        if (this.contactPickerFragment != null)
        {
            this.contactPickerFragment.setSearchHint(getString(R.string.voip_search_hint));
            this.contactPickerFragment.setMode(ContactPickerFragment$Mode.START_VOIP);
            this.contactPickerFragment.setListType(ContactPickerFragment$ListType.VOIP_SEARCH_LIST);
            this.contactPickerFragment.setOnRowClickedListener(new OrcaVoipSearchFragment$2(this));
            // Search opens at once and the picker's view takes focus, so the screen starts in
            // search mode.
            this.contactPickerFragment.openSearch();
            this.contactPickerFragment.getView().requestFocus();
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        ActionBar actionBar = this.actionBarOverrider.getActionBar();
        // The action bar may be absent, so its setup is skipped when getActionBar returns null;
        // the title is the new-call string.
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayOptions(12);
            actionBar.setTitle(R.string.voip_new_call_title);
        }
        if (this.resetPending)
            this.resetPending = false;
    }

    private void placeCall(User user)
    {
        // Relies on contactPickerFragment having been set in onCreateView; the call is started
        // with the picked user's id and the "top_level_call_button" source string.
        this.contactPickerFragment.clearSearch();
        this.contactPickerFragment.dismissSearch();
        this.voipCallHandler.startCall(getContext(), user.getId(), true, null, "top_level_call_button", 0L);
    }

    private static <T extends InjectableComponentWithContext> void injectFragment(Class<T> componentClass, T component)
    {
        injectFields(componentClass, component, component.getContext());
    }

    /**
     * Fills every injected field from the injector for the fragment's context; the cast limits
     * this to OrcaVoipSearchFragment instances.
     */
    private static void injectFields(Class componentClass, Object instance, Context context)
    {
        FbInjector injector = FbInjector.get(context);
        OrcaVoipSearchFragment fragment = (OrcaVoipSearchFragment)instance;
        fragment.actionBarOverrider = ((ActionBarFragmentOverrider)ActionBarFragmentOverrider.getInstance(injector));
        fragment.sharedPreferences = ((FbSharedPreferences)injector.getInstance(FbSharedPreferences.class));
        fragment.fragmentManager = ((FragmentManager)FragmentManagerMethodAutoProvider.getInstance(injector));
        fragment.shortcutHelper = ((MessengerShortcutHelper)MessengerShortcutHelper.getInstance(injector));
        fragment.voipCallHandler = ((VoipCallHandler)VoipCallHandler.getInstance(injector));
        fragment.webrtcLoggingHandler = ((WebrtcLoggingHandler)WebrtcLoggingHandler.getInstance(injector));
    }
}
