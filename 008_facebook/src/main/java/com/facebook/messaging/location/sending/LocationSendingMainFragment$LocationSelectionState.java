/*
 * Which kind of location a send click reports; UNSET makes it do nothing.
 */
package com.facebook.messaging.location.sending;

enum LocationSendingMainFragment$LocationSelectionState {
    UNSET,
    USER_LOCATION,
    NEARBY_PLACE
}
