/*
 * Describes one list mutation: its type, where it applies in the original list (origIndex) and in
 * the revised list (revIndex), and how many rows it covers. A removal carries -1 as revIndex and
 * an addition carries -1 as origIndex. A replace names both indices and covers one row. The
 * factories map a direction of UP or DOWN to the animated mutation types and any other direction
 * to the plain one.
 */
package com.facebook.orca.threadview;

import com.facebook.widget.animatablelistview.AnimatingListMutation$MutationType;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

class ThreadViewMessagesAdapterUpdater$TransformStep {
    final AnimatingListMutation$MutationType type;
    final int origIndex;
    final int revIndex;
    /**
     * The number of consecutive rows the step covers, starting at its index.
     */
    final int count;

    private ThreadViewMessagesAdapterUpdater$TransformStep(AnimatingListMutation$MutationType type, int origIndex, int revIndex, int count) {
        this.type = type;
        this.origIndex = origIndex;
        this.revIndex = revIndex;
        this.count = count;
    }

    /**
     * Example: createRemovalStep(DOWN, 4, 2) yields REMOVE_WITH_ANIMATION_DOWN at original index 4
     * covering two rows, while NONE yields plain REMOVE.
     */
    static ThreadViewMessagesAdapterUpdater$TransformStep createRemovalStep(ThreadViewMessagesAdapterUpdater$AnimationDirection direction, int origIndex, int count) {
        return direction == ThreadViewMessagesAdapterUpdater$AnimationDirection.UP ? createRemoveUpStep(origIndex, count) : direction == ThreadViewMessagesAdapterUpdater$AnimationDirection.DOWN ? createRemoveDownStep(origIndex, count) : createRemoveStep(origIndex, count);
    }

    static ThreadViewMessagesAdapterUpdater$TransformStep createRemoveStep(int origIndex, int count) {
        return new ThreadViewMessagesAdapterUpdater$TransformStep(AnimatingListMutation$MutationType.REMOVE, origIndex, -1, count);
    }

    static ThreadViewMessagesAdapterUpdater$TransformStep createRemoveUpStep(int origIndex, int count) {
        return new ThreadViewMessagesAdapterUpdater$TransformStep(AnimatingListMutation$MutationType.REMOVE_WITH_ANIMATION_UP, origIndex, -1, count);
    }

    static ThreadViewMessagesAdapterUpdater$TransformStep createRemoveDownStep(int origIndex, int count) {
        return new ThreadViewMessagesAdapterUpdater$TransformStep(AnimatingListMutation$MutationType.REMOVE_WITH_ANIMATION_DOWN, origIndex, -1, count);
    }

    static ThreadViewMessagesAdapterUpdater$TransformStep createAddStep(int revIndex, int count) {
        return new ThreadViewMessagesAdapterUpdater$TransformStep(AnimatingListMutation$MutationType.ADD, -1, revIndex, count);
    }

    /**
     * The same mapping for additions, where the index refers to the revised list.
     */
    static ThreadViewMessagesAdapterUpdater$TransformStep createInsertStep(ThreadViewMessagesAdapterUpdater$AnimationDirection direction, int revIndex, int count) {
        return direction == ThreadViewMessagesAdapterUpdater$AnimationDirection.UP ? createAddUpStep(revIndex, count) : direction == ThreadViewMessagesAdapterUpdater$AnimationDirection.DOWN ? createAddDownStep(revIndex, count) : createAddStep(revIndex, count);
    }

    static ThreadViewMessagesAdapterUpdater$TransformStep createAddUpStep(int revIndex, int count) {
        return new ThreadViewMessagesAdapterUpdater$TransformStep(AnimatingListMutation$MutationType.ADD_WITH_ANIMATION_UP, -1, revIndex, count);
    }

    static ThreadViewMessagesAdapterUpdater$TransformStep createAddDownStep(int revIndex, int count) {
        return new ThreadViewMessagesAdapterUpdater$TransformStep(AnimatingListMutation$MutationType.ADD_WITH_ANIMATION_DOWN, -1, revIndex, count);
    }

    /**
     * Used where one original row lines up with one revised row, so both positions are needed to
     * match them.
     */
    static ThreadViewMessagesAdapterUpdater$TransformStep createReplaceStep(int origIndex, int revIndex) {
        return new ThreadViewMessagesAdapterUpdater$TransformStep(AnimatingListMutation$MutationType.REPLACE, origIndex, revIndex, 1);
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ThreadViewMessagesAdapterUpdater$TransformStep ts = (ThreadViewMessagesAdapterUpdater$TransformStep) o;
        if (this.count != ts.count) {
            return false;
        }
        if (this.origIndex != ts.origIndex) {
            return false;
        }
        if (this.revIndex != ts.revIndex) {
            return false;
        }
        if (this.type != ts.type) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.type, Integer.valueOf(this.origIndex), Integer.valueOf(this.revIndex), Integer.valueOf(this.count));
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("type", this.type).add("origIndex", this.origIndex).add("reviIndex", this.revIndex).add("num", this.count).toString();
    }
}
