/*
 * Renders one horizontal row of a protile grid as a white CustomLinearLayout holding up to three
 * ProtilesImageView children. getBinder makes a fresh binder for each row: prepare reads
 * dimensions, picks vertical padding from the row's position and creates one item binder per shown
 * item through ProtilesBinderHelper. bind then reuses or adds image views and binds each one, and
 * unbind hides them and unbinds in the same index order. prepare must run before bind and unbind,
 * since those rely on itemCount, the paddings and itemBinders that it fills. Rows with no items
 * are dropped through isNeeded.
 */
package com.facebook.timeline.protiles.rows;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.protiles.model.ProtilesGridRowData;
import com.facebook.timeline.protiles.model.ProtilesGridRowData$ViewType;
import com.facebook.timeline.protiles.util.ProtilesBinderHelper;
import com.facebook.timeline.protiles.util.ProtilesImageSizeUtil;
import com.facebook.timeline.protiles.views.ProtilesImageView;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.CustomViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Part definition to render a single row (i.e. a LinearLayout) within a
 * protile item grid.
 */
@ContextScoped
public class ProtilesSingleRowPartDefinition
  implements SinglePartDefinition<ProtilesGridRowData, CustomLinearLayout> {
  /**
   * Shared instance, used only when the current context has no property bag; guarded by
   * instanceLock.
   */
  private static ProtilesSingleRowPartDefinition instance;
  /**
   * Lock object that is also the property bag key for the per-context instance.
   */
  private static volatile Object instanceLock;

  /**
   * Returns an empty layout; orientation, background, padding and children are all applied later
   * in bindLayout, so a recycled view gets the same setup.
   */
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      Context context = parent.getContext();
      CustomLinearLayout layout = new CustomLinearLayout(context);

      return layout;
    }
  };

  /**
   * The inner binder is a non-static inner class and reaches these collaborators through the
   * enclosing instance.
   */
  final ProtilesImageSizeUtil imageSizeUtil;
  final ProtilesBinderHelper binderHelper;
  final Resources resources;

  @Inject
  public ProtilesSingleRowPartDefinition(
    ProtilesImageSizeUtil imageSizeUtil,
    ProtilesBinderHelper binderHelper,
    Resources resources) {
    this.imageSizeUtil = imageSizeUtil;
    this.binderHelper = binderHelper;
    this.resources = resources;
  }

  @Override
  public FeedRowType getRowType() {
    return ROW_TYPE;
  }

  @Override
  public Binder getBinder(ProtilesGridRowData input) {
    return createBinder(input);
  }

  @Override
  public boolean isNeeded(ProtilesGridRowData input) {
    // An empty row would produce no item views, so it is dropped before any binder is made.
    return hasItems(input);
  }

  private static boolean hasItems(ProtilesGridRowData input) {
    return !input.getItems().isEmpty();
  }

  private Binder<CustomLinearLayout> createBinder(
    final ProtilesGridRowData rowData) {
    return new ProtilesSingleRowBinder(rowData);
  }

  /**
   * Holds the per-row state computed in prepare; each instance serves exactly one
   * ProtilesGridRowData.
   */
  private class ProtilesSingleRowBinder extends BaseBinder {
    private final ProtilesGridRowData rowData;
    /**
     * Entry i binds item i and is applied to child view i of the layout.
     */
    private List<Binder<ProtilesImageView>> itemBinders;
    private int itemCount;
    private int horizontalPadding;
    private int itemMargin;
    private int topPadding;
    private int bottomPadding;

    public ProtilesSingleRowBinder(final ProtilesGridRowData rowData) {
      this.rowData = rowData;
      itemBinders = new ArrayList<Binder<ProtilesImageView>>();
    }

    @Override
    public void prepare(BinderContext context) {
      horizontalPadding = resources.getDimensionPixelSize(
        R.dimen.protiles_grid_horizontal_padding);
      itemMargin = resources.getDimensionPixelSize(
        R.dimen.protiles_grid_item_margin);
      // The grid's outer edges get no vertical padding and inner edges get itemMargin; for
      // example, a TOP_ROW gets 0 above and itemMargin below.
      topPadding = (rowData.getViewType() == ProtilesGridRowData$ViewType
          .TOP_ROW) ? 0 : itemMargin;
      bottomPadding = (rowData.getViewType() == ProtilesGridRowData$ViewType
          .BOTTOM_ROW) ? 0 : itemMargin;
      // A row holds at most three items
      itemCount = Math.min(rowData.getItems().size(), 3);

      // One size for every item in the row, passed to each item binder.
      int imageSize = imageSizeUtil.getImageSize();

      // With five items, itemCount is 3, so only the first three get binders and the rest are
      // never shown in this row.
      for (int i = 0; i < itemCount; i++) {
        Binder<ProtilesImageView> binder = binderHelper.createItemBinder(
          rowData.getModel(), rowData.getItems().get(i), imageSize);
        // Each item binder is prepared inside this binder's prepare, so its preparation is
        // finished before bind runs.
        binder.prepare(context);
        itemBinders.add(binder);
      }
    }

    @Override
    public void bind(View view) {
      bindLayout((CustomLinearLayout) view);
    }

    @Override
    public void unbind(View view) {
      unbindLayout((CustomLinearLayout) view);
    }

    private void bindLayout(CustomLinearLayout layout) {
      // Orientation, background and padding are set again on every bind because the view may be
      // recycled from a row with different padding, such as a top row reused as a middle row.
      layout.setOrientation(LinearLayout.HORIZONTAL);
      CustomViewUtils.setBackground(layout, new ColorDrawable(Color.WHITE));
      layout.setPadding(
        horizontalPadding,
        topPadding,
        horizontalPadding,
        bottomPadding);

      ProtilesImageView imageView = null;

      for (int i = 0; i < itemCount; i++) {
        // Children are reused by index and new ones are added only when the layout has fewer than
        // itemCount; a layout with 2 children and itemCount 3 keeps both and adds one.
        if (i >= layout.getChildCount()) {
          imageView = createItemView(layout.getContext());
          layout.addView(imageView);
        } else {
          imageView = (ProtilesImageView) layout.getChildAt(i);
        }

        // Visibility is restored because unbind sets children GONE; children past itemCount are
        // not touched here and stay as a previous unbind left them.
        imageView.setVisibility(View.VISIBLE);
        itemBinders.get(i).bind(imageView);
      }
    }

    private ProtilesImageView createItemView(Context context) {
      LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);

      // Each image gets itemMargin on both sides, so the outer gap is horizontalPadding plus
      // itemMargin and two neighbours sit 2 × itemMargin apart.
      params.setMargins(itemMargin, 0, itemMargin, 0);
      ProtilesImageView imageView = new ProtilesImageView(context);
      imageView.setLayoutParams(params);

      return imageView;
    }

    private void unbindLayout(CustomLinearLayout layout) {
      ProtilesImageView imageView = null;

      // Walks the same first itemCount children that bind used and casts each to
      // ProtilesImageView, so the layout must still hold at least that many such children.
      for (int i = 0; i < itemCount; i++) {
        imageView = (ProtilesImageView) layout.getChildAt(i);
        // Hidden children stay in the layout for reuse, and a later bind makes them visible again.
        imageView.setVisibility(View.GONE);
        itemBinders.get(i).unbind(imageView);
      }
    }
  }

  /**
   * Returns the instance cached in the current context's property bag, or the shared static one
   * when the context has no bag, creating it under instanceLock on first use; throws
   * ProvisioningException outside a context scope.
   */
  public static ProtilesSingleRowPartDefinition getInstance(
    InjectorLike injector) {
    if (instanceLock == null) {
      synchronized (ProtilesSingleRowPartDefinition.class) {
        if (instanceLock == null) {
          instanceLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    ProtilesSingleRowPartDefinition definition;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      synchronized (instanceLock) {
        // One instance per context when the context has a property bag, otherwise a shared one
        if (propertyBag != null) {
          definition = (ProtilesSingleRowPartDefinition) propertyBag.getProperty(instanceLock);
        } else {
          definition = instance;
        }
        if (definition == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // Dependencies are resolved inside the context scope so they belong to the same context;
          // the finally leaves the scope even on failure.
          contextScope.enterScope(context, threadStack);
          try {
            definition = create(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(instanceLock, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      // Restores the scope that was active on entry, also when provisioning throws.
      scopeSet.exitScope(previousScope);
    }
    return definition;
  }

  private static ProtilesSingleRowPartDefinition create(InjectorLike injector) {
    // Builds the instance from the collaborators the injector supplies within the entered scope.
    return new ProtilesSingleRowPartDefinition(
      ProtilesImageSizeUtil.getInstance(injector),
      ProtilesBinderHelper.getInstance(injector),
      ResourcesMethodAutoProvider.getInstance(injector));
  }
}
