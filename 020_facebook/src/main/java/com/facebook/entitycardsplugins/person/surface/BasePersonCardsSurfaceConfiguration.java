/*
 * Builds the paged data source behind a pager of person cards. createDataSource gets an id range
 * from the intent helper and creates a person-card loader and a page loader. It then reads any
 * card models bundled in the extras. When the bundled models number exactly as many as the
 * available ids, the factory receives a ready first page; otherwise it receives only the id list.
 * The constructor sets the injected collaborators once, and subclasses can change paging through
 * the protected hooks.
 */
package com.facebook.entitycardsplugins.person.surface;

import android.os.Bundle;

import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.analytics.EntityCardsPerfLogger;
import com.facebook.entitycards.intent.EntityCardsIntentHelper;
import com.facebook.entitycards.loader.AvailableIdsLoader;
import com.facebook.entitycards.loader.DefaultEntityCardsPageLoader;
import com.facebook.entitycards.loader.DefaultEntityCardsPageLoaderProvider;
import com.facebook.entitycards.model.EntityCardsDataSource;
import com.facebook.entitycards.model.EntityCardsPage;
import com.facebook.entitycards.model.PagedEntityCardsDataSourceFactory;
import com.facebook.entitycards.service.EntityCardsActivityResultHandler;
import com.facebook.entitycards.service.EntityCardsIdsForPageLoader;
import com.facebook.entitycards.surface.EntityCardsSurfaceConfiguration;
import com.facebook.entitycardsplugins.person.PersonCardActivityResultHandler;
import com.facebook.entitycardsplugins.person.loader.DefaultPersonCardsLoader;
import com.facebook.entitycardsplugins.person.loader.DefaultPersonCardsLoaderProvider;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.entitycardsplugins.person.view.PersonCardViewHelper;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;

import javax.annotation.Nullable;
import javax.inject.Provider;

public abstract class BasePersonCardsSurfaceConfiguration implements EntityCardsSurfaceConfiguration {

  protected Provider<PersonCardActivityResultHandler> activityResultHandlerProvider;
  protected PersonCardViewHelper personCardViewHelper;
  protected PagedEntityCardsDataSourceFactory pagedDataSourceFactory;
  protected EntityCardsIntentHelper intentHelper;
  protected DefaultPersonCardsLoaderProvider personCardsLoaderProvider;
  protected DefaultEntityCardsPageLoaderProvider pageLoaderProvider;

  protected BasePersonCardsSurfaceConfiguration(
      Provider<PersonCardActivityResultHandler> activityResultHandlerProvider,
      PersonCardViewHelper personCardViewHelper,
      PagedEntityCardsDataSourceFactory pagedDataSourceFactory,
      EntityCardsIntentHelper intentHelper,
      DefaultPersonCardsLoaderProvider personCardsLoaderProvider,
      DefaultEntityCardsPageLoaderProvider pageLoaderProvider) {
    this.activityResultHandlerProvider = activityResultHandlerProvider;
    this.personCardViewHelper = personCardViewHelper;
    this.pagedDataSourceFactory = pagedDataSourceFactory;
    this.intentHelper = intentHelper;
    this.personCardsLoaderProvider = personCardsLoaderProvider;
    this.pageLoaderProvider = pageLoaderProvider;
  }

  @Override
  public EntityCardsActivityResultHandler getActivityResultHandler() {
    // Each call asks the provider again, so whether callers share one handler depends on how the
    // provider is scoped.
    return activityResultHandlerProvider.get();
  }

  /**
   * Returns the expected height of the EntityCardsPager for this surface. This uses
   * {@link com.facebook.entitycardsplugins.person.view.PersonCardViewHelper}'s #getTotalHeight()
   * method, which determines the height based on the available screen height and the height of
   * the individual pieces of the card (card, action bar, info rows).
   *
   * @return The expected height of the EntityCardsPager even if it is not bound yet.
   */
  @Override
  public int getPageSize() {
     return personCardViewHelper.getTotalHeight();
  }

  @Override
  public EntityCardsDataSource createDataSource(
      ImmutableList<String> ids,
      String source,
      EntityCardsAnalyticsLogger analyticsLogger,
      EntityCardsPerfLogger perfLogger,
      @Nullable Bundle extras) {
    // Fails with a NullPointerException on null ids before any loader or range is built.
    Preconditions.checkNotNull(ids);

    // The range supplies availableIds and initialIndex, which both factory branches below use.
    EntityCardsIntentHelper.EntityRange range = intentHelper.getEntityRange(ids, source);
    DefaultPersonCardsLoader personCardsLoader =
        personCardsLoaderProvider.createLoader(Optional.absent());
    // The ids loader comes from the createIdsLoader hook, so a subclass that overrides it changes
    // what this page loader is wired to.
    DefaultEntityCardsPageLoader pageLoader = pageLoaderProvider.createPageLoader(
        createIdsLoader(range, extras),
        personCardsLoader,
        getSurfaceType());

    ImmutableMap<String, PersonCardGraphQLModels$PersonCardModel> preliminaryEntitiesMap =
        getPreliminaryEntities(extras);

    int availableIdCount = range.availableIds.size();
    int entityCount = preliminaryEntitiesMap.size();

    // Only the counts are compared, not whether the map keys match the ids. For example, 5 ids and
    // 5 bundled models take the page path, while 5 ids with 3 models, or with none, take the list
    // path.
    if (!preliminaryEntitiesMap.isEmpty() && availableIdCount == entityCount) {
      // The page pairs the ordered id list with the bundled models, so the factory starts from
      // data already in hand.
      EntityCardsPage page = new EntityCardsPage(range.availableIds, preliminaryEntitiesMap);
      return pagedDataSourceFactory.createDataSourceForPage(
          pageLoader,
          personCardsLoader,
          this.getSurfaceType(),
          analyticsLogger,
          perfLogger,
          page,
          range.initialIndex,
          this.getInitialPageSize(),
          this.getPageSizeLimit());
    } else {
      // Bundled models are missing or don't match the id count, so the factory gets only the ids
      // to load.
      return pagedDataSourceFactory.createDataSourceForList(
          pageLoader,
          personCardsLoader,
          this.getSurfaceType(),
          analyticsLogger,
          perfLogger,
          range.availableIds,
          range.initialIndex,
          this.getInitialPageSize(),
          this.getPageSizeLimit());
    }
  }

  /**
   * Returns the number of pages to load initially.
   *
   * @return the number of pages to load initially
   */
  protected int getInitialPageSize() {
    // Both factory calls in createDataSource read this, together with getPageSizeLimit; a subclass
    // overrides them to change how much is paged.
    return 6;
  }

  /**
   * Returns the max number of pages to load.
   *
   * @return the max number of pages to load
   */
  protected int getPageSizeLimit() {
    return 6;
  }

  /**
   * Returns an EntityCardsIdsForPageLoader based on the given parameters.
   */
  protected EntityCardsIdsForPageLoader createIdsLoader(
      EntityCardsIntentHelper.EntityRange entityRange,
      @Nullable Bundle extras) {
    // The default ignores extras and serves ids only from the range; subclasses can read extras to
    // build another loader.
    return new AvailableIdsLoader(entityRange);
  }

  /**
   * Turns the "preliminary_entities" parcelable list in extras into a map keyed by each model's
   * getId(). Null extras or a missing list both yield an empty map, which sends createDataSource
   * down the list path.
   */
  private ImmutableMap<String, PersonCardGraphQLModels$PersonCardModel> getPreliminaryEntities(
      @Nullable Bundle extras) {
    if (extras == null) {
      return ImmutableMap.of();
    }

    ArrayList<PersonCardGraphQLModels$PersonCardModel> entities =
        extras.getParcelableArrayList("preliminary_entities");

    if (entities == null) {
      return ImmutableMap.of();
    }

    ImmutableMap.Builder<String, PersonCardGraphQLModels$PersonCardModel>  mapBuilder = ImmutableMap.builder();
    for (PersonCardGraphQLModels$PersonCardModel entity : entities) {
      mapBuilder.put(entity.getId(), entity);
    }

    // ImmutableMap.Builder.build throws IllegalArgumentException on duplicate keys, so two bundled
    // models with the same id make this call fail.
    return mapBuilder.build();
  }
}
