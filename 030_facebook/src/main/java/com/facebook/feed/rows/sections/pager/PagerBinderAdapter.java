/*
 * Pager adapter that turns the delegate's pages into recycled views, each bound by its own Binder.
 * prepareItems snapshots every PageItem and gives each binder a child BinderContext built from the
 * parent environment. It then prepares that binder and registers one view factory per distinct
 * ViewType with the pool manager. When the pager asks for a page, the item's binder serves as the
 * page data. It is recorded against the view in viewBindingsMap, the PageStyler styles the page,
 * and the binder binds it. Unbinding removes the map entry and calls the binder's unbind.
 */
package com.facebook.feed.rows.sections.pager;

import android.app.Activity;
import android.view.View;

import com.facebook.feed.rows.core.ViewBindingsMap;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.BinderContextFactory;
import com.facebook.inject.Assisted;
import com.facebook.ui.recyclablepager.RecyclablePagerAdapter;
import com.facebook.ui.recyclablepager.ViewType;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Inject;

/**
 * Depending on the View type, this adapter will bind the item view with the corresponding
 * Binder and Page Style.
 */
public class PagerBinderAdapter extends RecyclablePagerAdapter<Binder> {

  /**
   * Gives every page the full pager width (1.0) and leaves page views unstyled.
   */
  public static final PagerBinderAdapter$PageStyler DEFAULT_PAGE_STYLER =
      new PagerBinderAdapter$PageStyler() {
      @Override
      public float getPageWidth(int position, int pageCount) {
        return 1.0f;
      }
      @Override
      public void stylePage(View page, int position, int pageCount) {
        // No-op
      }
    };

  private final PagerBinderAdapter$Delegate delegate;
  /**
   * items and contexts are filled together by prepareItems, so index i in both lists belongs to
   * page i.
   */
  private final ArrayList<PageItem> items;
  private final ArrayList<BinderContext> contexts;
  private final PagerBinderAdapter$PageStyler pageStyler;
  private final ViewBindingsMap viewBindingsMap;
  private final RecyclableViewPoolManager viewPoolManager;
  private final Activity activity;
  private final BinderContextFactory binderContextFactory;

  @Inject
  public PagerBinderAdapter(
      Activity activity,
      RecyclableViewPoolManager viewPoolManager,
      BinderContextFactory binderContextFactory,
      ViewBindingsMap viewBindingsMap,
      @Assisted PagerBinderAdapter$Delegate delegate,
      @Assisted PagerBinderAdapter$PageStyler pageStyler) {
    super(viewPoolManager);
    this.delegate = delegate;
    this.pageStyler = pageStyler;
    this.binderContextFactory = binderContextFactory;
    this.viewBindingsMap = viewBindingsMap;
    this.items = Lists.newArrayList();
    this.contexts = Lists.newArrayList();
    this.viewPoolManager = viewPoolManager;
    this.activity = activity;
  }

  public final void prepareItems(BinderContext context) {
    // The count is read from the delegate once here; later lookups index into the items snapshot
    // by position.
    int count = getItemCount();
    // A set, so a type shared by several pages is registered with the pool only once; pages of
    // types A, B, A register two factories.
    Set<ViewType> viewTypes = Sets.newHashSet();
    for (int i = 0; i < count; i++) {
      PageItem item = delegate.getPageItem(i);
      // Each page binder gets its own context sharing the parent's environment, and it is prepared
      // before any of its views is bound.
      BinderContext adapterContext = binderContextFactory.create(
          item.binder, context.getEnvironment());
      contexts.add(adapterContext);
      items.add(item);
      item.binder.prepare(adapterContext);
      viewTypes.add(item.viewType);
    }
    context.registerCallback(new PagerBinderAdapter$2(this));
    registerViewTypes(viewTypes);
  }

  private Binder<? extends View> getBinder(int index) {
    return items.get(index).binder;
  }

  @Override
  protected final ViewType<? extends View> getViewType(int position) {
    return items.get(position).viewType;
  }

  @Override
  protected final Object getItemData(int position) {
    return getBinder(position);
  }

  @Override
  protected final void bindView(View view, Object data, int position) {
    bindItemView(view, (Binder) data, position);
  }

  @Override
  public final void unbindView(View view, Object data) {
    bindItemViewWithoutPosition(view, (Binder) data);
  }

  private void bindItemView(View view, Binder binder, int position) {
    // Records which binder owns the view before styling and binding it; unbindView removes the
    // entry before unbinding.
    viewBindingsMap.put(view, binder);
    pageStyler.stylePage(view, position, getItemCount());
    binder.bind(view);
  }

  private void bindItemViewWithoutPosition(View view, Binder binder) {
    viewBindingsMap.remove(view);
    binder.unbind(view);
  }

  public final int getItemCount() {
    return delegate.getPageCount();
  }

  @Override
  public final float computePageWidth(int position) {
    // Width as a fraction of the pager; DEFAULT_PAGE_STYLER returns 1.0, one page per screen.
    return pageStyler.getPageWidth(position, delegate.getPageCount());
  }

  final void clearContexts() {
    for (BinderContext context : contexts) {
      context.release();
    }
    contexts.clear();
  }

  private void registerViewTypes(Set<ViewType> viewTypes) {
    for (ViewType viewType : viewTypes) {
      PagerBinderAdapter$3 viewFactory = new PagerBinderAdapter$3(this, viewType);
      viewPoolManager.register(viewType.getKey(), viewFactory, activity);
    }
  }
}
