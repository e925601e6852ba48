package com.facebook.entitycards.analytics;

/**
 * Records when an entity card has been drawn with its data. The card header presenters receive it from the entity cards screen.
 */
public class EntityCardRenderLogger {
}
