package com.facebook.entitycards.analytics;

/**
 * Times the loading and first drawing of entity cards. The card presenters receive it from the entity cards screen.
 */
public class EntityCardsPerfLogger {
}
