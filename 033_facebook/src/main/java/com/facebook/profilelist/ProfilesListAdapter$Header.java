/*
 * A section title row for the profile list: createView inflates the section header layout through
 * the owning adapter's inflater, and bindView writes the stored text into a view it treats as a
 * TextView.
 */
package com.facebook.profilelist;

import android.view.View;
import android.widget.TextView;

import com.facebook.R;

class ProfilesListAdapter$Header implements ProfilesListAdapter$Item {
    final ProfilesListAdapter adapter;
    private final String text;

    ProfilesListAdapter$Header(ProfilesListAdapter profilesListAdapter, String text) {
        this.adapter = profilesListAdapter;
        this.text = text;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view).setText(this.text);
    }

    @Override
    public View createView() {
        // With no parent, the inflated root comes back unattached.
        return adapter.inflater.inflate(R.layout.profile_list_section_header, null);
    }
}
