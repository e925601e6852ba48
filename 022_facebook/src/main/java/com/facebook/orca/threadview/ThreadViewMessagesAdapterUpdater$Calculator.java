/*
 * Converts a difflib patch between an old and a new list of row summaries into lists of list
 * mutations, each a remove, add or replace with an animation direction. For each delta,
 * toTransformation walks the original and revised rows with two RowSummaryIterators.
 * chooseTransformCase looks ahead on copies of those iterators and names a case. The handler for
 * that case then advances the real iterators by matching a row pattern and records a step. Each
 * iterator tracks the last message row it passed, and a case is only chosen while the two match.
 * If any delta fits no case, the whole result is null.
 */
package com.facebook.orca.threadview;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import difflib.Chunk;
import difflib.Delta;
import difflib.Patch;

import java.util.List;
import java.util.Set;

class ThreadViewMessagesAdapterUpdater$Calculator {
    /**
     * Row patterns read by appendPatternSteps. Each part is a row type, and an optional part is
     * taken only when the next row has that type. A full message is an optional divider, the
     * message, then an optional receipt and an optional spacer.
     */
    private static final ImmutableList<ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart> fullMessagePattern = ImmutableList.of(ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart.optional(RowType.TIMESTAMP_DIVIDER), ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart.required(RowType.MESSAGE), ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart.optional(RowType.RECEIPT), ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart.optional(RowType.SPACER));
    private static final ImmutableList<ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart> receiptSpacerPattern = ImmutableList.of(ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart.required(RowType.RECEIPT), ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart.optional(RowType.SPACER));
    private static final ImmutableList<ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart> spacerPattern = ImmutableList.of(ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart.required(RowType.SPACER));
    /**
     * Typing and hot-like preview rows share the message shape: an optional divider, the row
     * itself, then an optional spacer.
     */
    private static final ImmutableList<ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart> typingPattern = ImmutableList.of(ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart.optional(RowType.TIMESTAMP_DIVIDER), ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart.required(RowType.TYPING), ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart.optional(RowType.SPACER));
    private static final ImmutableList<ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart> hotLikePreviewPattern = ImmutableList.of(ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart.optional(RowType.TIMESTAMP_DIVIDER), ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart.required(RowType.HOT_LIKE_PREVIEW), ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart.optional(RowType.SPACER));

    /**
     * Gives one Transformation per delta in patch order, or null as soon as any delta yields null,
     * so the result is all or nothing. An empty patch gives an empty list.
     */
    List<ThreadViewMessagesAdapterUpdater$Transformation> toTransformations(Patch<ThreadViewMessagesAdapterUpdater$RowSummary> diff) {
        List<ThreadViewMessagesAdapterUpdater$Transformation> result = Lists.newArrayList();
        for (Delta<ThreadViewMessagesAdapterUpdater$RowSummary> delta : diff.getDeltas()) {
            ThreadViewMessagesAdapterUpdater$Transformation transformation = toTransformation(delta);
            if (transformation == null) {
                return null;
            }
            result.add(transformation);
        }
        return result;
    }

    /**
     * Builds one delta's steps by choosing a case for the rows at both cursors and consuming them
     * until both sides run out. Example: original [R3, S] and revised [T, S] give case 1, which
     * records a remove-up step at 0 for 2 rows and then an add-up step at 0 for 2 rows.
     */
    private ThreadViewMessagesAdapterUpdater$Transformation toTransformation(Delta<ThreadViewMessagesAdapterUpdater$RowSummary> delta) {
        ThreadViewMessagesAdapterUpdater$RowSummaryIterator leftIter = ThreadViewMessagesAdapterUpdater$RowSummaryIterator.forRows(delta.getOriginal().getLines());
        ThreadViewMessagesAdapterUpdater$RowSummaryIterator rightIter = ThreadViewMessagesAdapterUpdater$RowSummaryIterator.forRows(delta.getRevised().getLines());
        List<ThreadViewMessagesAdapterUpdater$TransformStep> steps = Lists.newArrayList();
        // Built lazily, only when two differing messages face each other; while they are null,
        // chooseTransformCase asks for them.
        Set<ThreadViewMessagesAdapterUpdater$RowSummary> leftRows = null;
        Set<ThreadViewMessagesAdapterUpdater$RowSummary> rightRows = null;
        while (leftIter.hasNext() || rightIter.hasNext()) {
            ThreadViewMessagesAdapterUpdater$RowSummary leftRow = leftIter.hasNext() ? leftIter.current() : null;
            ThreadViewMessagesAdapterUpdater$RowSummary rightRow = rightIter.hasNext() ? rightIter.current() : null;
            // Copies are passed because chooseTransformCase calls next() to skip dividers, while
            // the real cursors must stay put for the handlers.
            int transformCase = chooseTransformCase(ThreadViewMessagesAdapterUpdater$RowSummaryIterator.copyOf(leftIter), ThreadViewMessagesAdapterUpdater$RowSummaryIterator.copyOf(rightIter), leftRows, rightRows);
            // The cursors have not moved, so the same rows are judged again, this time with both
            // row sets present.
            if (transformCase == -1) {
                leftRows = toRowSet(delta.getOriginal());
                rightRows = toRowSet(delta.getRevised());
            } else {
                int size = steps.size();
                switch (transformCase) {
                    case 0:
                        // Equal rows become one replace step that pairs the two positions.
                        steps.add(ThreadViewMessagesAdapterUpdater$TransformStep.createReplaceStep(leftIter.getPosition(), rightIter.getPosition()));
                        leftIter.next();
                        rightIter.next();
                        break;
                    case 1:
                        // A receipt, with its spacer, leaves as a typing row arrives, and both
                        // animate up. Case 2 does the same when only a spacer leaves.
                        addRemoveSteps(leftIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.UP, receiptSpacerPattern, steps);
                        addInsertSteps(rightIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.UP, typingPattern, steps);
                        break;
                    case 2:
                        addRemoveSteps(leftIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.UP, spacerPattern, steps);
                        addInsertSteps(rightIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.UP, typingPattern, steps);
                        break;
                    case 3:
                        // The reverse of cases 1 and 2: a receipt or spacer is inserted first,
                        // then the typing row is removed downward.
                        addInsertSteps(rightIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.DOWN, receiptSpacerPattern, steps);
                        addRemoveSteps(leftIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.DOWN, typingPattern, steps);
                        break;
                    case 4:
                        addInsertSteps(rightIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.DOWN, spacerPattern, steps);
                        addRemoveSteps(leftIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.DOWN, typingPattern, steps);
                        break;
                    case 5:
                        steps.add(ThreadViewMessagesAdapterUpdater$TransformStep.createReplaceStep(leftIter.getPosition(), rightIter.getPosition()));
                        leftIter.next();
                        rightIter.next();
                        // The right cursor's next() records the message there. Giving the left
                        // cursor the same row, since its typing row is not a message, keeps the
                        // last-message check matching on the next pass when the current right row
                        // is that message.
                        leftIter.setLastMessageSummary(rightRow);
                        break;
                    case 6:
                        // A whole message group is removed without animation. The right cursor
                        // takes leftRow as its last message, the same row the left cursor records
                        // when leftRow is the message. Case 7 mirrors this for an inserted
                        // message.
                        addRemoveSteps(leftIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.NONE, fullMessagePattern, steps);
                        rightIter.setLastMessageSummary(leftRow);
                        break;
                    case 7:
                        addInsertSteps(rightIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.NONE, fullMessagePattern, steps);
                        leftIter.setLastMessageSummary(rightRow);
                        break;
                    case 8:
                        // Cases 8 to 11 change one side only, animating up: remove a receipt with
                        // its spacer, remove a spacer, insert a receipt with its spacer, or insert
                        // a full message.
                        addRemoveSteps(leftIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.UP, receiptSpacerPattern, steps);
                        break;
                    case 9:
                        addRemoveSteps(leftIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.UP, spacerPattern, steps);
                        break;
                    case 10:
                        addInsertSteps(rightIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.UP, receiptSpacerPattern, steps);
                        break;
                    case 11:
                        addInsertSteps(rightIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.UP, fullMessagePattern, steps);
                        break;
                    case 12:
                        addRemoveSteps(leftIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.NONE, spacerPattern, steps);
                        // A spacer gives way to a hot-like preview row; case 13 removes the
                        // preview downward and puts a spacer back.
                        addInsertSteps(rightIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.UP, hotLikePreviewPattern, steps);
                        break;
                    case 13:
                        addRemoveSteps(leftIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.DOWN, hotLikePreviewPattern, steps);
                        addInsertSteps(rightIter, ThreadViewMessagesAdapterUpdater$AnimationDirection.NONE, spacerPattern, steps);
                        break;
                    // -2 and any other value mean the delta cannot be expressed.
                    default:
                        return null;
                }
                // A handler that records nothing may leave both cursors in place, and the same
                // case would then repeat forever.
                if (steps.size() == size) {
                    return null;
                }
            }
        }
        return new ThreadViewMessagesAdapterUpdater$Transformation(delta, ImmutableList.copyOf(steps));
    }

    // Returns -2 when no transformation fits and -1 when the row sets of the delta are needed to decide.
    private int chooseTransformCase(ThreadViewMessagesAdapterUpdater$RowSummaryIterator leftIter, ThreadViewMessagesAdapterUpdater$RowSummaryIterator rightIter, Set<ThreadViewMessagesAdapterUpdater$RowSummary> leftRows, Set<ThreadViewMessagesAdapterUpdater$RowSummary> rightRows) {
        ThreadViewMessagesAdapterUpdater$RowSummary firstRightRow;
        ThreadViewMessagesAdapterUpdater$RowSummary rightRow;
        ThreadViewMessagesAdapterUpdater$RowSummary leftRow = leftIter.hasNext() ? leftIter.current() : null;
        if (rightIter.hasNext()) {
            firstRightRow = rightIter.current();
        } else {
            firstRightRow = null;
        }
        // Both sides must have passed the same last message, otherwise the positions are out of
        // step. Two fresh cursors both hold null and pass.
        if (!Objects.equal(leftIter.getLastMessageSummary(), rightIter.getLastMessageSummary())) {
            return -2;
        }
        // Checked before dividers are skipped, so a divider on both sides is kept as a replace.
        if (Objects.equal(leftRow, firstRightRow)) {
            return 0;
        }
        // A leading timestamp divider is stepped over on the copy so that the decision uses the
        // row behind it.
        if (leftRow != null && leftRow.type == RowType.TIMESTAMP_DIVIDER) {
            leftIter.next();
            if (leftIter.hasNext()) {
                leftRow = leftIter.current();
            } else {
                leftRow = null;
            }
        }
        if (firstRightRow != null && firstRightRow.type == RowType.TIMESTAMP_DIVIDER) {
            rightIter.next();
            if (rightIter.hasNext()) {
                rightRow = rightIter.current();
            } else {
                rightRow = null;
            }
        } else {
            rightRow = firstRightRow;
        }
        // With one side used up, only a leftover message or receipt can be removed or inserted.
        // Any other row, or both sides empty after dividers, gives no case.
        if (leftRow == null || rightRow == null) {
            if (leftRow != null) {
                switch (leftRow.type) {
                    case MESSAGE:
                        return 6;
                    case RECEIPT:
                        return 8;
                    default:
                        return -2;
                }
            } else if (rightRow != null) {
                switch (rightRow.type) {
                    case MESSAGE:
                        return 11;
                    case RECEIPT:
                        return 10;
                    default:
                        return -2;
                }
            } else {
                return -2;
            }
        } else if (rightRow.type == RowType.TYPING) {
            if (leftRow.type == RowType.RECEIPT) {
                return 1;
            }
            if (leftRow.type == RowType.SPACER) {
                return 2;
            }
            return -2;
        } else if (leftRow.type == RowType.TYPING) {
            if (rightRow.type == RowType.RECEIPT) {
                return 3;
            } else if (rightRow.type == RowType.SPACER) {
                return 4;
            } else {
                if (rightRow.type == RowType.MESSAGE) {
                    return 5;
                }
                return -2;
            }
        } else if (leftRow.type == RowType.MESSAGE && rightRow.type == RowType.MESSAGE) {
            if (leftRows == null || rightRows == null) {
                return -1;
            }
            if (!rightRows.contains(leftRow)) {
                return 6;
            }
            if (!leftRows.contains(rightRow)) {
                return 7;
            }
            return -2;
        } else if (rightRow.type == RowType.MESSAGE) {
            if (leftRow.type == RowType.RECEIPT) {
                return 8;
            }
            if (leftRow.type == RowType.SPACER) {
                return 9;
            }
            return -2;
        } else if (leftRow.type == RowType.MESSAGE) {
            if (rightRow.type == RowType.RECEIPT) {
                return 10;
            }
            return -2;
        } else if (rightRow.type == RowType.HOT_LIKE_PREVIEW) {
            if (leftRow.type == RowType.SPACER) {
                return 12;
            }
            return -2;
        } else if (leftRow.type == RowType.HOT_LIKE_PREVIEW) {
            if (rightRow.type == RowType.SPACER) {
                return 13;
            }
            return -2;
        } else if (leftRow.type != RowType.SPACER || rightRow.type != RowType.RECEIPT) {
            return -2;
        } else {
            return 9;
        }
    }

    /**
     * A set for membership tests only, so rows equal as RowSummary collapse into one.
     */
    private Set<ThreadViewMessagesAdapterUpdater$RowSummary> toRowSet(Chunk<ThreadViewMessagesAdapterUpdater$RowSummary> chunk) {
        Set<ThreadViewMessagesAdapterUpdater$RowSummary> result = Sets.newHashSet();
        for (ThreadViewMessagesAdapterUpdater$RowSummary row : chunk.getLines()) {
            result.add(row);
        }
        return result;
    }

    private void addInsertSteps(ThreadViewMessagesAdapterUpdater$RowSummaryIterator iter, ThreadViewMessagesAdapterUpdater$AnimationDirection direction, List<ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart> patternParts, List<ThreadViewMessagesAdapterUpdater$TransformStep> steps) {
        appendPatternSteps(iter, direction, patternParts, true, steps);
    }

    private void addRemoveSteps(ThreadViewMessagesAdapterUpdater$RowSummaryIterator iter, ThreadViewMessagesAdapterUpdater$AnimationDirection direction, List<ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart> patternParts, List<ThreadViewMessagesAdapterUpdater$TransformStep> steps) {
        appendPatternSteps(iter, direction, patternParts, false, steps);
    }

    /**
     * Consumes rows matching the pattern and records one step that starts at the cursor's position
     * and covers every consumed row. An optional part is skipped when the next row differs or none
     * is left. A required part must be the next row, else next() throws NoSuchElementException or
     * checkArgument throws IllegalArgumentException. Example: [D, M5, S] with fullMessagePattern
     * at 0 consumes D, M5 and S, skips the receipt, and gives count 3.
     */
    private void appendPatternSteps(ThreadViewMessagesAdapterUpdater$RowSummaryIterator iter, ThreadViewMessagesAdapterUpdater$AnimationDirection direction, List<ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart> patternParts, boolean forInsert, List<ThreadViewMessagesAdapterUpdater$TransformStep> steps) {
        int position = iter.getPosition();
        int numConsumed = 0;
        ThreadViewMessagesAdapterUpdater$RowSummary row;
        for (ThreadViewMessagesAdapterUpdater$Calculator$RowPatternPart part : patternParts) {
            if (part.optional) {
                if (iter.hasNext()) {
                    row = iter.current();
                } else {
                    row = null;
                }
                if (row != null && row.type == part.type) {
                    iter.next();
                    numConsumed++;
                }
            } else {
                Preconditions.checkArgument(iter.next().type == part.type);
                numConsumed++;
            }
        }
        // For inserts the position indexes the revised rows; for removals it indexes the original
        // rows.
        if (forInsert) {
            steps.add(ThreadViewMessagesAdapterUpdater$TransformStep.createInsertStep(direction, position, numConsumed));
        } else {
            steps.add(ThreadViewMessagesAdapterUpdater$TransformStep.createRemovalStep(direction, position, numConsumed));
        }
    }

    /**
     * Writes each delta as "original => revised", one per line. For example, [R3, S] to [T, S]
     * gives "R3 S => T S", and an empty patch gives an empty string.
     */
    String describePatch(Patch<ThreadViewMessagesAdapterUpdater$RowSummary> patch) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Delta<ThreadViewMessagesAdapterUpdater$RowSummary> delta : patch.getDeltas()) {
            if (!first) {
                sb.append("\n");
            }
            appendRowSummaries(sb, delta.getOriginal().getLines());
            sb.append(" => ");
            appendRowSummaries(sb, delta.getRevised().getLines());
            first = false;
        }
        return sb.toString();
    }

    /**
     * Rows are separated by spaces. Messages and receipts are written as M or R followed by their
     * index, other known types as one letter, and U for anything else.
     */
    private void appendRowSummaries(StringBuilder stringBuilder, List<ThreadViewMessagesAdapterUpdater$RowSummary> rows) {
        boolean first = true;
        for (ThreadViewMessagesAdapterUpdater$RowSummary row : rows) {
            if (!first) {
                stringBuilder.append(" ");
            }
            switch (row.type) {
                case MESSAGE:
                    stringBuilder.append("M").append(row.index);
                    break;
                case RECEIPT:
                    stringBuilder.append("R").append(row.index);
                    break;
                case TYPING:
                    stringBuilder.append("T");
                    break;
                case SPACER:
                    stringBuilder.append("S");
                    break;
                case TIMESTAMP_DIVIDER:
                    stringBuilder.append("D");
                    break;
                case HOT_LIKE_PREVIEW:
                    stringBuilder.append("H");
                    break;
                default:
                    stringBuilder.append("U");
                    break;
            }
            first = false;
        }
    }
}
