/*
 * Runnable that the mutation callbacks queue after a story's visibility, and possibly its height,
 * has been changed in memory. It looks up the unit's cache id in the section cursor and, if found,
 * writes the unit into the cursor database at that row and notifies content observers. Nothing is
 * written or notified when the unit is absent.
 */
package com.facebook.timeline.singlesection;

import com.facebook.flatbuffers.MutableFlattenable;
import com.facebook.graphql.cursor.database.GraphCursorDatabase;
import com.facebook.graphql.model.HideableUnit;

class StoryVisibilityUpdateRunnable implements Runnable {
    final HideableUnit unit;
    final TimelineSingleSectionCursorMutationCallbacks callbacks;

    StoryVisibilityUpdateRunnable(TimelineSingleSectionCursorMutationCallbacks timelineSingleSectionCursorMutationCallbacks, HideableUnit hideableUnit) {
        this.callbacks = timelineSingleSectionCursorMutationCallbacks;
        this.unit = hideableUnit;
    }

    @Override
    public void run() {
        long findPosition = this.callbacks.cursor.findPosition(this.unit.getCacheId());
        if (findPosition != -1) {
            ((GraphCursorDatabase) this.callbacks.cursorDatabaseProvider.get()).updateModel(findPosition, (MutableFlattenable) this.unit);
            this.callbacks.contentResolver.notifyChange(this.callbacks.contentUri, null, false);
        }
    }
}
