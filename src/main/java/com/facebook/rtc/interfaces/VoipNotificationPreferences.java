package com.facebook.rtc.interfaces;

/**
 * The notification settings the calls feature uses for its own notifications (incoming and
 * missed calls): the app's messaging notification settings, or none where the app has no such
 * settings.
 */
public interface VoipNotificationPreferences {
}
