package com.facebook.orca.threadview;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.widget.animatablelistview.AnimatingListAdapter;
import com.facebook.widget.animatablelistview.AnimatingListTransactionBuilder;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import difflib.Delta;
import difflib.DiffUtils;
import difflib.Patch;

import java.util.List;

/**
 * Brings the thread view's animating list to new rows. While the thread is on screen (listening)
 * the old and new rows are compared by their summaries (type and the stable index of their
 * message), and each difference is shown with the list mutations the Calculator chooses (a new
 * message slides in, a typing row gives way to a receipt, ...); rows that stay in place but
 * changed (RowItemDifferentiator) are replaced where they are. When no mutation fits a
 * difference, or the thread is off screen, the rows are swapped without animation.
 */
public class ThreadViewMessagesAdapterUpdater {
  private static final String TAG = "ThreadViewMessagesAdapterUpdater";

  private final AnimatingListAdapter<RowItem> adapter;
  private final InterRowItemAnimationFactory interRowItemAnimationFactory;
  private final RowItemUiUtil rowItemUiUtil;
  private final FbErrorReporter errorReporter;
  private final RowItemDifferentiator rowItemDifferentiator;
  private final ThreadViewMessagesAdapterUpdater$Calculator calculator =
      new ThreadViewMessagesAdapterUpdater$Calculator();
  private final ThreadViewMessagesAdapterUpdater$MsgIdMap msgIdMap =
      new ThreadViewMessagesAdapterUpdater$MsgIdMap();
  private boolean listening;

  public ThreadViewMessagesAdapterUpdater(
      AnimatingListAdapter<RowItem> adapter,
      InterRowItemAnimationFactory interRowItemAnimationFactory,
      RowItemUiUtil rowItemUiUtil,
      FbErrorReporter errorReporter,
      RowItemDifferentiator rowItemDifferentiator) {
    this.adapter = adapter;
    this.interRowItemAnimationFactory = interRowItemAnimationFactory;
    this.rowItemUiUtil = rowItemUiUtil;
    this.errorReporter = errorReporter;
    this.rowItemDifferentiator = rowItemDifferentiator;
  }

  /**
   * Whether the thread is on screen: only then are changes animated.
   */
  public void setListening(boolean listening) {
    this.listening = listening;
  }

  public void updateRows(List<RowItem> rows) {
    ImmutableList<RowItem> newRows = ImmutableList.copyOf(rows);
    ImmutableList<RowItem> oldRows = adapter.getPendingItems();
    if (!listening || oldRows.isEmpty()) {
      replaceAllRows(oldRows, newRows);
      return;
    }
    Patch<ThreadViewMessagesAdapterUpdater$RowSummary> patch =
        DiffUtils.diff(toSummaries(oldRows), toSummaries(newRows));
    List<ThreadViewMessagesAdapterUpdater$Transformation> transformations =
        calculator.toTransformations(patch);
    if (transformations == null) {
      errorReporter.softReport(TAG, "No animation for the row changes: "
          + calculator.describePatch(patch));
      replaceAllRows(oldRows, newRows);
      return;
    }
    AnimatingListTransactionBuilder<RowItem> transaction = adapter.beginTransaction();
    // From the last difference to the first, so the positions of those before stay as they are.
    int oldEnd = oldRows.size();
    int newEnd = newRows.size();
    for (ThreadViewMessagesAdapterUpdater$Transformation transformation
        : Lists.reverse(transformations)) {
      Delta<ThreadViewMessagesAdapterUpdater$RowSummary> delta = transformation.delta;
      int oldStart = delta.getOriginal().getPosition();
      int newStart = delta.getRevised().getPosition();
      replaceChangedRows(transaction, oldRows, newRows,
          oldStart + delta.getOriginal().size(), oldEnd,
          newStart + delta.getRevised().size() - (oldStart + delta.getOriginal().size()));
      applySteps(transaction, newRows, oldStart, newStart, transformation.steps);
      oldEnd = oldStart;
      newEnd = newStart;
    }
    replaceChangedRows(transaction, oldRows, newRows, 0, oldEnd, newEnd - oldEnd);
    transaction.build();
  }

  /**
   * Rows oldFrom to oldTo stay in place; the new row of each (offset positions further) takes
   * its place when it differs.
   */
  private void replaceChangedRows(
      AnimatingListTransactionBuilder<RowItem> transaction,
      ImmutableList<RowItem> oldRows,
      ImmutableList<RowItem> newRows,
      int oldFrom,
      int oldTo,
      int offset) {
    for (int i = oldFrom; i < oldTo; i++) {
      RowItem newRow = newRows.get(i + offset);
      if (rowItemDifferentiator.isDifferent(oldRows.get(i), newRow)) {
        transaction.replaceItem(i, newRow);
      }
    }
  }

  /**
   * The steps of one difference, at its place in the list: each step takes its old rows at the
   * cursor (rows removed with an animation stay in the list until it ends) and puts its new rows
   * there.
   */
  private void applySteps(
      AnimatingListTransactionBuilder<RowItem> transaction,
      ImmutableList<RowItem> newRows,
      int oldStart,
      int newStart,
      ImmutableList<ThreadViewMessagesAdapterUpdater$TransformStep> steps) {
    int cursor = oldStart;
    for (ThreadViewMessagesAdapterUpdater$TransformStep step : steps) {
      switch (step.type) {
        case REPLACE:
          transaction.replaceItem(cursor, newRows.get(newStart + step.revIndex));
          cursor++;
          break;
        case REMOVE:
          for (int i = 0; i < step.count; i++) {
            transaction.removeItem(cursor);
          }
          break;
        case REMOVE_WITH_ANIMATION_UP:
          transaction.markItemsForRemovalWithAnimationSlideUp(cursor, step.count);
          cursor += step.count;
          break;
        case REMOVE_WITH_ANIMATION_DOWN:
          transaction.markItemsForRemovalWithAnimationSlideDown(cursor, step.count);
          cursor += step.count;
          break;
        case ADD:
          transaction.addAllItemsAt(cursor, rowsOf(newRows, newStart, step));
          cursor += step.count;
          break;
        case ADD_WITH_ANIMATION_UP:
          transaction.addItemsWithAnimationSlideUp(cursor, rowsOf(newRows, newStart, step));
          cursor += step.count;
          break;
        case ADD_WITH_ANIMATION_DOWN:
          transaction.addItemsWithAnimationSlideDown(cursor, rowsOf(newRows, newStart, step));
          cursor += step.count;
          break;
        default:
          break;
      }
    }
  }

  private static List<RowItem> rowsOf(
      ImmutableList<RowItem> newRows,
      int newStart,
      ThreadViewMessagesAdapterUpdater$TransformStep step) {
    int from = newStart + step.revIndex;
    return newRows.subList(from, from + step.count);
  }

  private void replaceAllRows(ImmutableList<RowItem> oldRows, ImmutableList<RowItem> newRows) {
    AnimatingListTransactionBuilder<RowItem> transaction = adapter.beginTransaction();
    for (int i = 0; i < oldRows.size(); i++) {
      transaction.removeItem(0);
    }
    transaction.addAllItems(newRows);
    transaction.build();
  }

  private ImmutableList<ThreadViewMessagesAdapterUpdater$RowSummary> toSummaries(
      List<RowItem> rows) {
    ImmutableList.Builder<ThreadViewMessagesAdapterUpdater$RowSummary> summaries =
        ImmutableList.builder();
    for (RowItem row : rows) {
      int index = -1;
      if (row instanceof RowMessageItem) {
        index = msgIdMap.indexForMessage(((RowMessageItem) row).message);
      } else if (row instanceof RowReceiptItem) {
        index = msgIdMap.indexForMessage(((RowReceiptItem) row).message);
      }
      summaries.add(new ThreadViewMessagesAdapterUpdater$RowSummary(row.getRowType(), index));
    }
    return summaries.build();
  }
}
