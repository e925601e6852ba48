/*
 * Row kinds of the birthdays list; their ordinals serve as Android view type ids.
 */
package com.facebook.events.dashboard.birthdays;

enum EventsUpcomingBirthdaysAdapter$ViewTypes {
    HEADER,
    BIRTHDAY,
    LOADING
}
