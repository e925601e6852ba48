/*
 * A list row for one profile: createView builds a ProfileView in the adapter's context, and
 * bindView fills it with the picture URI, the display name and whether the adapter's selected set
 * contains this profile.
 */
package com.facebook.profilelist;

import android.net.Uri;
import android.view.View;

import com.facebook.ipc.model.FacebookProfile;

class ProfilesListAdapter$Profile implements ProfilesListAdapter$Item {
    final ProfilesListAdapter adapter;
    final FacebookProfile profile;

    ProfilesListAdapter$Profile(ProfilesListAdapter profilesListAdapter, FacebookProfile profile) {
        this.adapter = profilesListAdapter;
        this.profile = profile;
    }

    @Override
    public void bindView(View view) {
        ProfileView profileView = (ProfileView) view;
        profileView.setProfilePicture(Uri.parse(this.profile.mImageUrl));
        profileView.setProfileName(this.profile.mDisplayName);
        // Needs setSelectedProfiles to have run first; with a null set this line throws
        // NullPointerException.
        profileView.setIsSelected(adapter.selectedProfiles.contains(this.profile));
    }

    @Override
    public View createView() {
        return new ProfileView(adapter.context);
    }
}
