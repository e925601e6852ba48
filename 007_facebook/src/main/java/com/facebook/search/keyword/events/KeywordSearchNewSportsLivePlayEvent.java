/*
 * Keyed event announcing a new live play for a sports module. The key is the module's id, so all
 * plays for one module share a key.
 */
package com.facebook.search.keyword.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.search.keyword.model.SportsLivePlay;
import com.facebook.search.keyword.model.SportsModule;

public class KeywordSearchNewSportsLivePlayEvent implements KeyedEvent<String> {
    private final SportsModule sportsModule;
    private final SportsLivePlay livePlay;

    /**
     * The key is derived from the module on each call. A null module would throw here.
     */
    public final String getKey() {
        return getEventId();
    }

    public KeywordSearchNewSportsLivePlayEvent(SportsModule sportsModule, SportsLivePlay sportsLivePlay) {
        this.sportsModule = sportsModule;
        this.livePlay = sportsLivePlay;
    }

    private String getEventId() {
        return getModuleId(this.sportsModule);
    }

    public final SportsLivePlay getLivePlay() {
        return this.livePlay;
    }

    public static String getModuleId(SportsModule sportsModule) {
        return sportsModule.getId();
    }
}
