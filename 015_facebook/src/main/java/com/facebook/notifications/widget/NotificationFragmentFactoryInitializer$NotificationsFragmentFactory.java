/*
 * Factory registered under the notifications fragment type. It ignores the incoming intent and
 * returns a new NotificationsFragment on every call, so nothing carried by the intent reaches the
 * fragment.
 */
package com.facebook.notifications.widget;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;

public class NotificationFragmentFactoryInitializer$NotificationsFragmentFactory implements IFragmentFactory {
    public NotificationFragmentFactoryInitializer$NotificationsFragmentFactory() {
    }

    public Fragment createFragment(Intent intent) {
        return new NotificationsFragment();
    }

    public int getFragmentType() {
        return FragmentConstants.notificationsFragmentType;
    }
}
