/*
 * Expands a protile section into one row part for each group of three items, but only for friends
 * sections in grid style. createRowParts splits the items with Guava's Lists.partition and marks
 * each slice as a top, middle or bottom row. It then wraps the shared single-row definition with a
 * function that always returns that slice's row data. getInstance caches one instance per context
 * property bag, or in a static field when the context has none, and builds it inside the context
 * scope.
 */
package com.facebook.timeline.protiles.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinitions;
import com.facebook.graphql.enums.GraphQLProfileTileSectionType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.protiles.model.ProtileModel;
import com.facebook.timeline.protiles.model.ProtileStyle;
import com.facebook.timeline.protiles.model.ProtilesGridRowData;
import com.facebook.timeline.protiles.model.ProtilesGridRowData$ViewType;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileItemFieldsModel;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

@ContextScoped
public class ProtilesGridPartDefinition
    implements GroupPartDefinition<ProtileModel> {
  /**
   * Shared by every row part; the rows differ only in the row data that the mapping function feeds
   * in.
   */
  private final ProtilesSingleRowPartDefinition singleRowPartDefinition;

  @Inject
  public ProtilesGridPartDefinition(
      ProtilesSingleRowPartDefinition singleRowPartDefinition) {
    this.singleRowPartDefinition = singleRowPartDefinition;
  }

  /**
   * The children are rebuilt from the model's items on each call, with nothing kept between calls.
   */
  @Override
  public ImmutableList<PartDefinition<ProtileModel>> getChildren(ProtileModel model) {
    return createRowParts(model);
  }

  @Override
  public boolean isNeeded(ProtileModel model) {
    return isFriendsGrid(model);
  }

  private ImmutableList<PartDefinition<ProtileModel>> createRowParts(ProtileModel model) {
    ImmutableList<FetchProtilesGraphQLModels$ProtileItemFieldsModel> items = model.getItems();
    ImmutableList.Builder<PartDefinition<ProtileModel>> builder = new ImmutableList.Builder<>();

    // Slices hold three items, and the last slice may be shorter: seven items give rows of 3, 3
    // and 1. An empty item list gives no rows and so no children.
    List<List<FetchProtilesGraphQLModels$ProtileItemFieldsModel>> rowList = Lists.partition(items, 3);
    for (int i = 0; i < rowList.size(); i++) {
      ProtilesGridRowData$ViewType viewType = viewTypeFor(i, rowList.size());
      ProtilesGridRowData rowData = new ProtilesGridRowData(model, viewType, rowList.get(i));
      builder.add(createRowPart(rowData));
    }

    return builder.build();
  }

  /**
   * Index 0 is checked first, so a grid with a single row gets TOP_ROW, never BOTTOM_ROW. With
   * three rows, 0 is TOP_ROW, 1 is MIDDLE_ROW and 2 is BOTTOM_ROW; with two rows, index 1 is
   * BOTTOM_ROW.
   */
  private static ProtilesGridRowData$ViewType viewTypeFor(int rowIndex, int rowsSize) {
    if (rowIndex == 0) {
      return ProtilesGridRowData$ViewType.TOP_ROW;
    } else if (rowIndex == rowsSize - 1) {
      return ProtilesGridRowData$ViewType.BOTTOM_ROW;
    }
    return ProtilesGridRowData$ViewType.MIDDLE_ROW;
  }

  private static boolean isFriendsGrid(ProtileModel model) {
    // Both conditions must hold; a friends section in another style, or a grid for another section
    // type, is not handled here.
    return model.getSectionType() == GraphQLProfileTileSectionType.FRIENDS &&
           model.getStyle() == ProtileStyle.GRID;
  }

  private PartDefinition<ProtileModel> createRowPart(final ProtilesGridRowData rowData) {
    // The mapping function ignores the model passed to it and returns this row's data, so the
    // single-row definition sees exactly one slice per wrapped part.
    return PartDefinitions.map(singleRowPartDefinition, new ProtilesGridPartDefinition$1(this, rowData));
  }

  private static ProtilesGridPartDefinition instance;
  /**
   * Volatile so the lazily created lock is visible to all threads; the same object is also the key
   * for the instance in a context's property bag.
   */
  private static volatile Object instanceLock;

  // Context scoped: the instance is cached in the context's property bag when there is one.
  public static ProtilesGridPartDefinition getInstance(InjectorLike injector) {
    // Double-checked creation under the class monitor gives exactly one lock object for this
    // class.
    if (instanceLock == null) {
      synchronized (ProtilesGridPartDefinition.class) {
        if (instanceLock == null) {
          instanceLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope byte is restored in the finally block, even when provisioning throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    ProtilesGridPartDefinition definition;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and creation happen under one lock, so concurrent callers that share a bag get the
      // same instance.
      synchronized (instanceLock) {
        if (bag != null) {
          definition = (ProtilesGridPartDefinition) bag.getProperty(instanceLock);
        } else {
          definition = instance;
        }
        if (definition == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Dependencies are built while the context scope is entered, so context-scoped ones
          // resolve against this context; exitScope runs even if construction fails.
          contextScope.enterScope(context, stack);
          try {
            definition = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (bag != null) {
            bag.setProperty(instanceLock, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return definition;
  }

  private static ProtilesGridPartDefinition createInstance(InjectorLike injector) {
    return new ProtilesGridPartDefinition(
        ProtilesSingleRowPartDefinition.getInstance(injector));
  }
}
