/*
 * Collects action bar button types into a primary list and an overflow list, and iterates them
 * primary first, then overflow. addPrimaryOrOverflow picks the list from the current primary
 * count.
 */
package com.facebook.events.permalink.actionbar;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Iterator;

public class EventActionBarButtonsBuilder implements Iterable<EventsActionBarButtonType> {

    private final ImmutableList.Builder<EventsActionBarButtonType> primaryButtons =
            new ImmutableList.Builder<EventsActionBarButtonType>();
    private final ImmutableList.Builder<EventsActionBarButtonType> overflowButtons =
            new ImmutableList.Builder<EventsActionBarButtonType>();

    private final int maxPrimaryButtons = 4;

    /**
     * Counts every addPrimary call, including direct calls that go past the cap.
     */
    private int primaryCount;

    public final void addPrimary(EventsActionBarButtonType type) {
        primaryButtons.add(type);
        primaryCount++;
    }

    public final void addOverflow(EventsActionBarButtonType type) {
        overflowButtons.add(type);
    }

    // Adds to the primary buttons while there is room, otherwise adds the overflow variant
    public final void addPrimaryOrOverflow(EventsActionBarButtonType primaryType, EventsActionBarButtonType overflowType) {
        // Admits a primary only while primaryCount is below three: with two primaries, 3 < 4 adds
        // the primary type; with three, 4 < 4 fails and the overflow type is added instead.
        if (primaryCount + 1 < maxPrimaryButtons) {
            addPrimary(primaryType);
        } else {
            addOverflow(overflowType);
        }
    }

    @Override
    public Iterator<EventsActionBarButtonType> iterator() {
        return Iterables.concat(primaryButtons.build(), overflowButtons.build()).iterator();
    }

    /**
     * The primary button count plus one, capped at the maximum number of primary buttons.
     */
    public final int getVisibleCount() {
        // For example, two primaries give 3, and four or more give 4.
        return Math.min(primaryCount + 1, maxPrimaryButtons);
    }
}
