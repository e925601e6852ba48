/*
 * A cursor over a list of row summaries that can peek (current), advance (next) and report its
 * position, while remembering the last MESSAGE row it passed. copyOf makes a second cursor on the
 * same list with the same position and last message. That copy can be advanced for look-ahead
 * without moving the first cursor.
 */
package com.facebook.orca.threadview;

import java.util.List;
import java.util.NoSuchElementException;

class ThreadViewMessagesAdapterUpdater$RowSummaryIterator {
    private int position;
    private ThreadViewMessagesAdapterUpdater$RowSummary lastMessageSummary;
    private final List<ThreadViewMessagesAdapterUpdater$RowSummary> rows;

    public static ThreadViewMessagesAdapterUpdater$RowSummaryIterator forRows(List<ThreadViewMessagesAdapterUpdater$RowSummary> rows) {
        return new ThreadViewMessagesAdapterUpdater$RowSummaryIterator(rows);
    }

    public static ThreadViewMessagesAdapterUpdater$RowSummaryIterator copyOf(ThreadViewMessagesAdapterUpdater$RowSummaryIterator other) {
        ThreadViewMessagesAdapterUpdater$RowSummaryIterator result = new ThreadViewMessagesAdapterUpdater$RowSummaryIterator(other.rows);
        result.position = other.position;
        result.lastMessageSummary = other.lastMessageSummary;
        return result;
    }

    private ThreadViewMessagesAdapterUpdater$RowSummaryIterator(List<ThreadViewMessagesAdapterUpdater$RowSummary> rows) {
        this.rows = rows;
    }

    public ThreadViewMessagesAdapterUpdater$RowSummary current() {
        if (hasNext()) {
            return this.rows.get(this.position);
        }
        throw new NoSuchElementException();
    }

    public boolean hasNext() {
        return this.position < this.rows.size();
    }

    /**
     * Passing a MESSAGE row records it as the last message, and other rows leave that field
     * unchanged. Both current and next throw NoSuchElementException past the end.
     */
    public ThreadViewMessagesAdapterUpdater$RowSummary next() {
        if (hasNext()) {
            ThreadViewMessagesAdapterUpdater$RowSummary row = this.rows.get(this.position);
            this.position++;
            if (row.type == RowType.MESSAGE) {
                this.lastMessageSummary = row;
            }
            return row;
        }
        throw new NoSuchElementException();
    }

    public int getPosition() {
        return this.position;
    }

    public ThreadViewMessagesAdapterUpdater$RowSummary getLastMessageSummary() {
        return this.lastMessageSummary;
    }

    /**
     * Lets the caller align this cursor's last message with the other side's after a step that
     * consumed different rows on each side.
     */
    void setLastMessageSummary(ThreadViewMessagesAdapterUpdater$RowSummary summary) {
        this.lastMessageSummary = summary;
    }
}
