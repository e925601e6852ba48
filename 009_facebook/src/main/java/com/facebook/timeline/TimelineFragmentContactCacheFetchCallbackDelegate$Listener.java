/*
 * Receives the fetched contact and a signal that the cover photo URL is ready.
 */
package com.facebook.timeline;

import com.facebook.contacts.graphql.Contact;

public interface TimelineFragmentContactCacheFetchCallbackDelegate$Listener {
    void onContactFetched(Contact contact);

    void onCoverPhotoUrlFetched();
}
