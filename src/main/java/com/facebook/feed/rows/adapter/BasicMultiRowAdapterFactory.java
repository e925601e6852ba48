/*
 * Wires a root part definition and a list of items into a MultiRowAdapter. The root part becomes a
 * per-item adapter factory, and AdaptersCollection pairs that factory with the items, the list
 * type and an edge comparator. The row controller, type chooser and base row types let the adapter
 * choose each row's view type. Each create call builds new objects, and the factory keeps no state
 * between calls.
 */
package com.facebook.feed.rows.adapter;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.feed.model.FeedBaseRowTypes;
import com.facebook.feed.rows.AdaptersCollection;
import com.facebook.feed.rows.FeedEdgeListItemComparator;
import com.facebook.feed.rows.FeedRowTypeChooser;
import com.facebook.feed.rows.core.BasicFeedUnitAdapterFactoryFactory;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * Makes the multi-row adapter of a list whose items are all drawn from one root part definition.
 */
public class BasicMultiRowAdapterFactory {
  private final BasicFeedUnitAdapterFactoryFactory adapterFactoryFactory;
  private final ListItemRowController rowController;
  private final FeedRowTypeChooser rowTypeChooser;
  private final FeedBaseRowTypes rowTypes;

  @Inject
  public BasicMultiRowAdapterFactory(
      BasicFeedUnitAdapterFactoryFactory adapterFactoryFactory,
      ListItemRowController rowController,
      FeedRowTypeChooser rowTypeChooser,
      FeedBaseRowTypes rowTypes) {
    this.adapterFactoryFactory = adapterFactoryFactory;
    this.rowController = rowController;
    this.rowTypeChooser = rowTypeChooser;
    this.rowTypes = rowTypes;
  }

  /**
   * Returns a new factory on every call. Each of the four collaborators comes from its own
   * getInstance, and the adapter factory factory among them is a shared singleton.
   */
  public static BasicMultiRowAdapterFactory getInstance(InjectorLike injector) {
    return new BasicMultiRowAdapterFactory(
        BasicFeedUnitAdapterFactoryFactory.getInstance(injector),
        ListItemRowController.getInstance(injector),
        FeedRowTypeChooser.getInstance(injector),
        FeedBaseRowTypes.getInstance(injector));
  }

  /**
   * The root part stays lazy here and is resolved only when an item's adapter is made. The
   * MultiRowAdapter constructor calls adapters.update(), so the rows exist as soon as this
   * returns.
   */
  public <T> MultiRowAdapter create(
      Lazy<? extends GroupPartDefinition<T>> rootPartDefinition,
      ListItemCollection<T> items,
      FeedListType feedListType) {
    return new MultiRowAdapter(
        new AdaptersCollection<T>(
            adapterFactoryFactory.create(rootPartDefinition),
            items,
            feedListType,
            FeedEdgeListItemComparator.getInstance()),
        rowController,
        rowTypeChooser,
        rowTypes);
  }
}
