package com.facebook.feed.rows.core;

import android.view.View;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.BinderContextFactory;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.core.traversal.PartDefinitionsTreeWalker;
import com.facebook.feed.rows.core.traversal.PartDefinitionsTreeWalkerCallbacks;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.widget.viewdiagnostics.DiagnosticsRunner;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The rows of one list item: the single parts that the item's part definition tree yields for
 * its model, in order, each bound to its row view through a binder made for the model. Binders
 * are made and prepared on first use and released with the adapter.
 */
public class FeedUnitAdapter<T> {

  /**
   * The one row of an item that no part definition claims. It has no row type of its own, so the
   * list shows the row type its row controller gives the whole item, and binds nothing.
   */
  private static final SinglePartDefinition<Object, View> FALLBACK_ROW =
      new SinglePartDefinition<Object, View>() {
        @Override
        @Nullable
        public FeedRowType getRowType() {
          return null;
        }

        @Override
        public Binder<View> getBinder(Object item) {
          return Binders.noOp();
        }

        @Override
        public boolean isNeeded(Object item) {
          return true;
        }
      };

  /**
   * The part definition of items that no root part claims: the item as one row (see
   * FALLBACK_ROW).
   */
  public static final GroupPartDefinition FALLBACK_PART_DEFINITION =
      new GroupPartDefinition<Object>() {
        @Override
        public ImmutableList<PartDefinition<Object>> getChildren(Object item) {
          return ImmutableList.<PartDefinition<Object>>of(FALLBACK_ROW);
        }

        @Override
        public boolean isNeeded(Object item) {
          return true;
        }
      };

  @Nullable private final T strongModel;
  @Nullable private final WeakReference<T> weakModel;
  private final GroupPartDefinition<T> partDefinition;
  private final BinderContextFactory binderContextFactory;
  private final ViewBindingsMap viewBindingsMap;
  private final MultipleRowsStoriesRecycleCallback recycleCallback;
  private final FeedListType feedListType;
  private final DiagnosticsRunner diagnosticsRunner;
  private final AndroidThreadUtil threadUtil;
  private final PartDefinitionsTreeWalker<T> treeWalker;

  @Nullable private List<SinglePartDefinition<T, View>> rows;
  @Nullable private List<Binder<View>> binders;
  private final List<BinderContext> binderContexts = new ArrayList<BinderContext>();
  private boolean released;

  public FeedUnitAdapter(
      @Nullable T model,
      GroupPartDefinition<T> partDefinition,
      BinderContextFactory binderContextFactory,
      ViewBindingsMap viewBindingsMap,
      MultipleRowsStoriesRecycleCallback recycleCallback,
      ReferenceMode referenceMode,
      FeedListType feedListType,
      DiagnosticsRunner diagnosticsRunner,
      AndroidThreadUtil threadUtil,
      PartDefinitionsTreeWalker<T> treeWalker) {
    if (referenceMode == ReferenceMode.WEAK) {
      this.strongModel = null;
      this.weakModel = new WeakReference<T>(model);
    } else {
      this.strongModel = model;
      this.weakModel = null;
    }
    this.partDefinition = partDefinition;
    this.binderContextFactory = binderContextFactory;
    this.viewBindingsMap = viewBindingsMap;
    this.recycleCallback = recycleCallback;
    this.feedListType = feedListType;
    this.diagnosticsRunner = diagnosticsRunner;
    this.threadUtil = threadUtil;
    this.treeWalker = treeWalker;
  }

  /**
   * The model the rows show; null once a weakly held model has been collected.
   */
  @Nullable
  public T getFeedUnit() {
    return weakModel != null ? weakModel.get() : strongModel;
  }

  public GroupPartDefinition<T> getPartDefinition() {
    return partDefinition;
  }

  public int getRowCount() {
    return getRows().size();
  }

  /**
   * Whether the row has a row type of its own; the fallback row of an unclaimed item has none.
   */
  public boolean hasRowType(int offset) {
    return getRows().get(offset).getRowType() != null;
  }

  @Nullable
  public FeedRowType getRowType(int offset) {
    return getRows().get(offset).getRowType();
  }

  /**
   * Whether the row is one of the item's parts rather than the item shown whole.
   */
  public boolean isSectionRow(int offset) {
    return getRows().get(offset) != (Object) FALLBACK_ROW;
  }

  /**
   * The row's binder, prepared with its context.
   */
  public Binder<View> getBinder(int offset) {
    return getBinders().get(offset);
  }

  /**
   * Binds the row to the view, first unbinding whatever row the view showed before.
   */
  public void bindView(final View view, int offset) {
    final Binder<View> binder = getBinder(offset);
    recycleCallback.apply(view);
    viewBindingsMap.bind(view, binder);
    diagnosticsRunner.run(DiagnosticsRunner.Action.BIND, new Runnable() {
      @Override
      public void run() {
        binder.bind(view);
      }
    });
  }

  /**
   * Drops the binders' subscriptions and clean-up work; on the UI thread, where binders run.
   */
  public void release() {
    if (released) {
      return;
    }
    released = true;
    final List<BinderContext> contexts = new ArrayList<BinderContext>(binderContexts);
    binderContexts.clear();
    binders = null;
    threadUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        for (BinderContext context : contexts) {
          context.release();
        }
      }
    });
  }

  private List<SinglePartDefinition<T, View>> getRows() {
    if (rows == null) {
      final List<SinglePartDefinition<T, View>> found = new ArrayList<SinglePartDefinition<T, View>>();
      treeWalker.walk(partDefinition, getFeedUnit(), new PartDefinitionsTreeWalkerCallbacks<T>() {
        @Override
        public void onBeforeGroup(T component, GroupPartDefinition part) {
        }

        @Override
        public void onPartSkipped(T component, PartDefinition part) {
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSinglePart(T component, SinglePartDefinition part) {
          found.add((SinglePartDefinition<T, View>) part);
        }

        @Override
        public void onAfterGroup(T component, GroupPartDefinition part) {
        }

        @Override
        public void onEnterGroup(T component, GroupPartDefinition part) {
        }

        @Override
        public void onExitGroup(T component, GroupPartDefinition part) {
        }
      });
      rows = found;
    }
    return rows;
  }

  private List<Binder<View>> getBinders() {
    if (binders == null) {
      List<SinglePartDefinition<T, View>> parts = getRows();
      List<Binder<View>> made = new ArrayList<Binder<View>>(parts.size());
      T model = getFeedUnit();
      for (SinglePartDefinition<T, View> part : parts) {
        Binder<View> binder = part.getBinder(model);
        BinderContext context = binderContextFactory.createContext(binder, feedListType);
        binderContexts.add(context);
        binder.prepare(context);
        made.add(binder);
      }
      binders = made;
      released = false;
    }
    return binders;
  }
}
