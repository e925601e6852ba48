/*
 * Stream action for KeywordEntityNavigationEvent. Each dispatched event is forwarded to the
 * manager's navigation handler, so one instance serves a single manager.
 */
package com.facebook.search.keyword.events;

import com.facebook.feed.rows.core.events.Action;

class KeywordSearchEventSubscriberManager$KeywordNavigationEventAction<T extends KeywordSearchKeyedEvent> implements Action<KeywordEntityNavigationEvent> {
    final KeywordSearchEventSubscriberManager manager;

    private KeywordSearchEventSubscriberManager$KeywordNavigationEventAction(KeywordSearchEventSubscriberManager keywordSearchEventSubscriberManager) {
        this.manager = keywordSearchEventSubscriberManager;
    }

    KeywordSearchEventSubscriberManager$KeywordNavigationEventAction(KeywordSearchEventSubscriberManager keywordSearchEventSubscriberManager, byte unused) {
        this(keywordSearchEventSubscriberManager);
    }

    /**
     * The action is typed to the navigation event itself, not to T, so the stream passes it
     * KeywordEntityNavigationEvent directly.
     */
    public final void dispatch(KeywordEntityNavigationEvent event) {
        onEvent(event);
    }

    private void onEvent(KeywordEntityNavigationEvent keywordEntityNavigationEvent) {
        KeywordSearchEventSubscriberManager.dispatchNavigationEvent(this.manager, keywordEntityNavigationEvent);
    }
}
