/*
 * Stream action for the like and friendship mutation events. It passes each event to the manager's
 * mutation handler through a static entry point, because that handler is private.
 */
package com.facebook.search.keyword.events;

import com.facebook.feed.rows.core.events.Action;

class KeywordSearchEventSubscriberManager$KeywordMutationEventAction<T extends KeywordSearchKeyedEvent> implements Action<T> {
    final KeywordSearchEventSubscriberManager manager;

    private KeywordSearchEventSubscriberManager$KeywordMutationEventAction(KeywordSearchEventSubscriberManager keywordSearchEventSubscriberManager) {
        this.manager = keywordSearchEventSubscriberManager;
    }

    /**
     * The byte argument is ignored. It only gives the manager a package-visible way to call the
     * private constructor.
     */
    KeywordSearchEventSubscriberManager$KeywordMutationEventAction(KeywordSearchEventSubscriberManager keywordSearchEventSubscriberManager, byte unused) {
        this(keywordSearchEventSubscriberManager);
    }

    public final void dispatch(T event) {
        onEvent(event);
    }

    private void onEvent(T t) {
        KeywordSearchEventSubscriberManager.dispatchMutationEvent(this.manager, t);
    }
}
