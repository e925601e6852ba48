package com.facebook.composer.event;

/**
 * Marks a composer component that can cause a composer event, so a handler can tell events it
 * caused itself from the others.
 */
public interface ComposerEventOriginator {
}
