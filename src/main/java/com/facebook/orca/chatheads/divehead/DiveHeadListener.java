package com.facebook.orca.chatheads.divehead;

/**
 * Told what happens in the dive head, the contacts list opened from the chat heads.
 */
public interface DiveHeadListener {
}
