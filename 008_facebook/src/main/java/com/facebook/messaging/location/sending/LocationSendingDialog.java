/*
 * Full-screen dialog fragment for choosing a location to send, with a search view above a
 * container that holds the main map fragment and the nearby-place search results. Both child
 * fragments are added through transactions. Their fields are filled only in onAttachFragment,
 * which also wires each fragment's listener back to this dialog. Opening the results hides the
 * main fragment, and closing the search or picking a result leads back to it. Screen orientation
 * is locked from onViewCreated until onDestroy.
 */
package com.facebook.messaging.location.sending;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.ui.util.ViewOrientationLockHelper;
import com.facebook.common.ui.util.ViewOrientationLockHelperProvider;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.messaging.fullscreendialog.FullScreenDialogFragment;
import com.facebook.messaging.fullscreendialog.FullScreenDialogParams;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class LocationSendingDialog extends FullScreenDialogFragment {
    @Inject
    ViewOrientationLockHelperProvider viewOrientationLockHelperProvider;
    LocationSendingDialog$Listener listener;
    /**
     * Package-private because LocationSendingDialog$3 reads it. It stays null until a results
     * fragment has attached.
     */
    NearbyPlacesSearchResultsFragment searchResultsFragment;
    /**
     * Set in onAttachFragment; addMainFragment checks it so that a second copy is not added.
     */
    private LocationSendingMainFragment mainFragment;
    private SearchView searchView;
    /**
     * Created and locked in onViewCreated, unlocked in onDestroy.
     */
    private ViewOrientationLockHelper orientationLockHelper;

    /**
     * The params are written into the argument bundle, the standard way a fragment gets its
     * settings back when the system recreates it.
     */
    public static LocationSendingDialog newInstance(FullScreenDialogParams params) {
        LocationSendingDialog fragment = new LocationSendingDialog();
        Bundle args = new Bundle();
        params.writeTo(args);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view exists, so the provider is ready when onViewCreated needs
        // it.
        injectSelf(this);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.location_sending_dialog, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.orientationLockHelper = this.viewOrientationLockHelperProvider.get(getView());
        // Orientation stays locked until onDestroy() unlocks it.
        this.orientationLockHelper.lock();
        this.searchView = (SearchView) getView().findViewById(R.id.place_search_view);
        initSearchView();
        // If a main fragment has already attached, for example one restored after recreation, the
        // guard in addMainFragment skips adding another.
        addMainFragment();
    }

    private void initSearchView() {
        this.searchView.setQueryHint(getString(R.string.place_search_hint));
        this.searchView.setOnSearchClickListener(new LocationSendingDialog$1(this));
        this.searchView.setOnCloseListener(new LocationSendingDialog$2(this));
        this.searchView.setOnQueryTextListener(new LocationSendingDialog$3(this));
    }

    /**
     * The results fragment is created on first use, then one transaction swaps visibility. Both
     * fragments stay added, so the hidden main fragment keeps its map and selection.
     */
    final void showSearchResults() {
        ensureSearchResultsFragment();
        getChildFragmentManager().beginTransaction().hide(this.mainFragment).show(this.searchResultsFragment).commit();
    }

    /**
     * Reads searchResultsFragment without a null check, so the results fragment must have been
     * created first.
     */
    final void showMainUi() {
        getChildFragmentManager().beginTransaction().hide(this.searchResultsFragment).show(this.mainFragment).commit();
    }

    /**
     * Only the first call creates the fragment. The field is set by onAttachFragment(Fragment), so the pending
     * transaction has to run before showSearchResults uses it.
     */
    private void ensureSearchResultsFragment() {
        if (this.searchResultsFragment == null) {
            NearbyPlacesSearchResultsFragment fragment = new NearbyPlacesSearchResultsFragment();
            // Added hidden, so that only the transaction in showSearchResults reveals it.
            getChildFragmentManager().beginTransaction().add(R.id.main_ui_container, fragment).hide(fragment).commit();
            // Run the pending transaction now so the fragment gets attached and stored right away
            getChildFragmentManager().executePendingTransactions();
        }
    }

    /**
     * The field is not set here either. onAttachFragment(Fragment) stores the fragment and gives it the dialog's
     * listener.
     */
    private void addMainFragment() {
        if (this.mainFragment != null) {
            return;
        }
        LocationSendingMainFragment fragment = new LocationSendingMainFragment();
        // commit() is asynchronous, so mainFragment stays null until the transaction runs and
        // onAttachFragment stores the fragment.
        getChildFragmentManager().beginTransaction().add(R.id.main_ui_container, fragment).commit();
    }

    public final void setListener(LocationSendingDialog$Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        // Child fragments of any other type are ignored.
        if (fragment instanceof LocationSendingMainFragment) {
            setMainFragment((LocationSendingMainFragment) fragment);
        } else if (fragment instanceof NearbyPlacesSearchResultsFragment) {
            setSearchResultsFragment((NearbyPlacesSearchResultsFragment) fragment);
        }
    }

    private void setMainFragment(LocationSendingMainFragment fragment) {
        this.mainFragment = fragment;
        // Each attach installs a new listener, so a fragment restored after recreation is wired to
        // the current dialog too.
        this.mainFragment.setListener(new LocationSendingDialog$4(this));
    }

    private void setSearchResultsFragment(NearbyPlacesSearchResultsFragment fragment) {
        this.searchResultsFragment = fragment;
        // As with the main fragment, clicks from a restored results fragment reach this dialog
        // instance.
        this.searchResultsFragment.setClickListener(new LocationSendingDialog$5(this));
    }

    /**
     * The selection goes to the main fragment first, then the search is cleared and collapsed.
     */
    void onPlaceSelected(NearbyPlace nearbyPlace) {
        this.mainFragment.selectNearbyPlace(nearbyPlace);
        resetSearch();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // All key events on the dialog go through handleBackKey.
        dialog.setOnKeyListener(new LocationSendingDialog$6(this));
        return dialog;
    }

    // Releasing the back key while the search view is expanded collapses the search instead of closing the dialog
    boolean handleBackKey(int keyCode, KeyEvent event) {
        // The key-down event is never consumed.
        boolean consumeBackKey = (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) && !this.searchView.isIconified();
        // Example: KEYCODE_BACK with ACTION_UP while the search view is expanded gives true, and
        // the search is reset. The same key-up with the search iconified gives false, so the
        // default back handling goes ahead.
        if (consumeBackKey) {
            resetSearch();
        }
        return consumeBackKey;
    }

    private void resetSearch() {
        // The query is cleared first, and false keeps the empty text from being submitted.
        this.searchView.setQuery("", false);
        // Collapsing the view is what lets a later back key-up fall through to the dialog.
        this.searchView.setIconified(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Relies on onViewCreated having created the helper, so that the lock taken there is
        // released.
        this.orientationLockHelper.unlock();
    }

    private static <T extends InjectableComponentWithContext> void injectSelf(T instance) {
        injectMembers(instance, instance.getContext());
    }

    /**
     * Fetches the provider from the FbInjector found through the context and writes it straight
     * into the field.
     */
    private static void injectMembers(Object instance, Context context) {
        ((LocationSendingDialog) instance).viewOrientationLockHelperProvider = FbInjector.get(context).getOnDemandAssistedProviderForStaticDi(ViewOrientationLockHelperProvider.class);
    }
}
