/*
 * Supplies the pages of a tab pager whose tabs come from the list of tab types given at
 * construction: a page's position picks its tab type, and the tab type decides the fragment built,
 * the title shown and, through the list size, how many pages exist. Each fragment built by getItem
 * is remembered by position so callers can reach it later through getCreatedFragment. The badge
 * adapter passed in is handed unchanged to the pager indicator.
 */
package com.facebook.notificationsfriending.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.facebook.fbui.pagerindicator.BadgePagerAdapter;
import com.facebook.fbui.pagerindicator.BadgePagerProvider;
import com.facebook.friending.jewel.FriendRequestsFragment;
import com.facebook.notifications.widget.NotificationsFragment;
import com.facebook.notificationsfriending.constants.NotificationsFriendingTabType;
import com.google.common.collect.ImmutableList;

public class NotificationsFriendingPagerAdapter extends FragmentPagerAdapter implements BadgePagerProvider {
    private final Context context;
    private final ImmutableList<NotificationsFriendingTabType> tabTypes;
    private final NotificationsFriendingPageIndicatorBadgeAdapter badgeAdapter;
    // Fragments created so far, keyed by their page position.
    private final SparseArray<Fragment> fragmentsByPosition;

    public NotificationsFriendingPagerAdapter(Context context, ImmutableList<NotificationsFriendingTabType> tabs, NotificationsFriendingPageIndicatorBadgeAdapter badgeAdapter, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
        this.tabTypes = tabs;
        this.badgeAdapter = badgeAdapter;
        this.fragmentsByPosition = new SparseArray();
    }

    public final Fragment getItem(int position) {
        Fragment fragment;
        // Positions run from 0 to getCount() - 1; a position outside that range makes the list
        // lookup throw before any fragment is built.
        switch ((NotificationsFriendingTabType) this.tabTypes.get(position)) {
            case REQUESTS:
                FriendRequestsFragment friendRequestsFragment = new FriendRequestsFragment();
                // The friend requests fragment is readied for tab use and its content prepared
                // before the pager attaches it.
                friendRequestsFragment.prepareForTab();
                friendRequestsFragment.prepareTabContent();
                fragment = friendRequestsFragment;
                break;
            case NOTIFICATIONS:
                fragment = new NotificationsFragment();
                break;
            default:
                // Only REQUESTS and NOTIFICATIONS produce a page, so the tab list must hold no
                // other type or building that page throws.
                throw new IllegalArgumentException("Native tab that doesn't provide a native fragment.");
        }
        // Replaces any fragment stored earlier for the same position, so the map always holds the
        // latest one getItem built there.
        this.fragmentsByPosition.put(position, fragment);
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // The title is the string resource named by the tab type's titleResId, resolved with the
        // context's resources.
        return this.context.getResources().getString(((NotificationsFriendingTabType) this.tabTypes.get(position)).titleResId);
    }

    @Override
    public final int getCount() {
        return this.tabTypes.size();
    }

    @Override
    public final BadgePagerAdapter getBadgePagerAdapter() {
        return this.badgeAdapter;
    }

    /**
     * Returns null for a position whose getItem has not yet run, since SparseArray yields null for
     * a missing key.
     */
    public final Fragment getCreatedFragment(int position) {
        return (Fragment) this.fragmentsByPosition.get(position);
    }
}
