package com.facebook.entitycards.analytics;

/**
 * Logs what the viewer does on entity cards (cards seen, swiped, acted on). The card presenters receive it from the entity cards screen.
 */
public class EntityCardsAnalyticsLogger {
}
