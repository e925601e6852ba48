/*
 * Assisted provider that builds the list adapter. The caller supplies the list view and fragment
 * manager, and the injector supplies Resources and the secure context helper.
 */
package com.facebook.groups.fb4a.addtogroups;

import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.widget.listview.BetterListView;

public class FB4AAddToGroupsListAdapterProvider extends AbstractAssistedProvider<FB4AAddToGroupsListAdapter> {
    /**
     * Each call constructs a new adapter. Only the Resources and SecureContextHelper come from the
     * injector's shared instances.
     */
    public final FB4AAddToGroupsListAdapter get(BetterListView listView, FragmentManager fragmentManager) {
        return new FB4AAddToGroupsListAdapter(
                listView,
                fragmentManager,
                ResourcesMethodAutoProvider.getInstance(this),
                (SecureContextHelper) DefaultSecureContextHelper.getInstance(this));
    }
}
