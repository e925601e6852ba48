package com.facebook.orca.contacts.divebar;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.divebar.DivebarController;
import com.facebook.orca.activity.DivebarEnabledActivity;
import com.facebook.ui.drawers.DrawerFragmentContentController;

import javax.annotation.Nullable;

/**
 * setFragment must be called first; every lookup below reads the fragment's context or manager.
 */
public class SectionFragmentDrawerController<T extends FbFragment> {
    private Fragment fragment;
    @Nullable private FragmentTransaction pendingTransaction;
    public void setFragment(Fragment fragment) {
        this.fragment=fragment;
    }

    /**
     * Starts a transaction on the host's fragment manager; commitTransaction commits it.
     */
    public FragmentTransaction beginTransaction() {
        pendingTransaction = getHostFragmentManager().beginTransaction();
        return pendingTransaction;
    }

    /**
     * Commits the transaction that beginTransaction started; without one it does nothing.
     */
    public void commitTransaction() {
        if (pendingTransaction != null) {
            pendingTransaction.commit();
            pendingTransaction = null;
        }
    }
    /**
     * Obtains the fragment manager to host new fragments.
     */
    protected FragmentManager getHostFragmentManager() {
        // A drawer that hosts content fragments supplies its own manager; otherwise the hosting
        // fragment's manager is used.
        Activity hostActivity = getHostActivity();
        if (hostActivity instanceof DivebarEnabledActivity) {
            DivebarController drawer = ((DivebarEnabledActivity)hostActivity).getDivebarController();
            if (drawer instanceof DrawerFragmentContentController) {
                return ((DrawerFragmentContentController) drawer).getContentFragmentManager();
            }
        }
        return fragment.getFragmentManager();
    }

    /**
     * Obtains the container id that the new fragment will be added to.
     */
    protected int getContainerId() {
        // The container id must come from the same host chosen in getHostFragmentManager, or the
        // transaction targets a view that manager does not own.
        if (isHostedInFragment()) {
            return R.id.fragment_container;
        } else {
            Activity hostActivity = getHostActivity();
            if (hostActivity instanceof DivebarEnabledActivity) {
                DivebarController drawer = ((DivebarEnabledActivity)hostActivity).getDivebarController();
                if (drawer instanceof DrawerFragmentContentController) {
                    return ((DrawerFragmentContentController) drawer).getFragmentContainerId();
                }
            }
            return R.id.orca_diverbar_fragment_container;
        }
    }

    protected Activity getHostActivity() {
        Context context = fragment.getContext();
        // Only a FragmentActivity counts as the host; any other context returns null, so the
        // drawer branches are skipped.
        if (context instanceof FragmentActivity) {
            return (Activity)context;
        }
        return null;
    }

    protected boolean isHostedInFragment() {
        Context context= fragment.getContext();
        // A detached fragment has no context, so this fails fast instead of guessing a container.
        if (context == null) {
            throw new IllegalStateException(
                "Divebar is not hosted anywhere");
        }
        // Any non-Activity context, including a wrapper around an activity, is treated as hosting
        // inside a fragment.
        return !(context instanceof Activity);
    }

    /**
     * Displays a fragment in the host container and adds it to the back stack.
     * The fragment might be null if the current environment doesn't allow
     * fragment transactions.
     */
    @Nullable
    public T showFragment(Class<T> fragmentClass, String fragmentTag) {
        T fragment = findOrCreateFragment(fragmentClass, fragmentTag);
        // Returns null when no fragment could be found or created, or when the manager cannot
        // transact now.
        if (fragment != null && canTransact()) {
            FragmentManager fragmentManager = getHostFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();

            // The order is enter, exit, pop enter, pop exit, so back navigation slides the
            // opposite way.
            ft.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right);
            final int containerId = getContainerId();
            ft.replace(containerId, fragment, fragmentTag);
            ft.addToBackStack((String)null);
            ft.commit();
            fragmentManager.executePendingTransactions();
            return fragment;
        }
        return null;
    }

    protected T findOrCreateFragment(Class<T> fragmentClass, String fragmentTag) {
        // A fragment already under this tag is reused. A new one is only built when transactions
        // are allowed.
        T fragment = findFragment(fragmentTag);
        if (fragment == null) {
            if (canTransact()) {
                try {
                    // Needs a public no-argument constructor. Any failure leaves the fragment
                    // null, and showFragment then returns null.
                    fragment = fragmentClass.newInstance();
                } catch (Exception e) {
                    Log.e("SectionFragmentDrawerController", "Unable to create fragment " + fragmentClass.getName(), e);
                }
            }
        }
        return fragment;
    }

    /**
     * Convenience method to find a fragment by its unique fragment tag
     *
     * @param fragmentTag
     *            tag to locate fragment in FragmentManager
     * @return fragment if it exists, or null if not active
     */
    @SuppressWarnings("unchecked")
    public T findFragment(String fragmentTag) {
        FragmentManager manager = getHostFragmentManager();
        // The cast is unchecked, so a different fragment type under the same tag fails with
        // ClassCastException in the caller.
        return manager == null ? null : (T) manager.findFragmentByTag(fragmentTag);
    }

    private boolean canTransact() {
        FragmentManager manager = getHostFragmentManager();
        // A missing manager means no transaction is attempted.
        return manager != null && !manager.isDestroyed();
    }
}
