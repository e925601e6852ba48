/*
 * Builds a PersonCardPresenter by passing the caller's per-card arguments through unchanged and
 * adding the four sub-presenter providers. Those providers are looked up through
 * getOnDemandAssistedProviderForStaticDi on each call, so each presenter gets providers from this
 * provider's own injection context. The presenter then uses them to create its header, action bar,
 * context item list and footer parts.
 */
package com.facebook.entitycardsplugins.person.presenter;

import com.facebook.entitycards.analytics.EntityCardRenderLogger;
import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.analytics.EntityCardsPerfLogger;
import com.facebook.entitycards.controller.EntityCardsActivityController;
import com.facebook.entitycards.model.EntityCardFetchErrorService;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.entitycardsplugins.person.widget.actionbar.PersonCardActionBarPresenterProvider;
import com.facebook.entitycardsplugins.person.widget.contextitemlist.PersonCardContextItemListPresenterProvider;
import com.facebook.entitycardsplugins.person.widget.footer.PersonCardFooterPresenterProvider;
import com.facebook.entitycardsplugins.person.widget.header.PersonCardHeaderPresenterProvider;
import com.facebook.friends.constants.FriendRequestMakeRef;
import com.facebook.friends.constants.FriendingLocation;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Creates an instance of {@link PersonCardPresenter} using all the sub-presenter providers.
 */
public class PersonCardPresenterProvider extends AbstractAssistedProvider<PersonCardPresenter> {
  /**
   * The argument order matches the PersonCardPresenter constructor exactly. Nothing here checks
   * the arguments, so a null render logger fails only inside the presenter's constructor.
   */
  public PersonCardPresenter createPresenter(
      PersonCardGraphQLModels$PersonCardModel model,
      EntityCardsAnalyticsLogger analyticsLogger,
      EntityCardsPerfLogger perfLogger,
      EntityCardsDatasourceEventBus eventBus,
      EntityCardsActivityController activityController,
      EntityCardFetchErrorService fetchErrorService,
      EntityCardRenderLogger entityCardRenderLogger,
      FriendingLocation friendingLocation,
      FriendRequestMakeRef friendRequestMakeRef) {
    // Returns a new presenter on every call. The on-demand lookups after the nine assisted
    // arguments supply, in order, the action-bar, context-item-list, header and footer providers
    // that the constructor expects.
    return new PersonCardPresenter(
        model,
        analyticsLogger,
        perfLogger,
        eventBus,
        activityController,
        fetchErrorService,
        entityCardRenderLogger,
        friendingLocation,
        friendRequestMakeRef,
        getOnDemandAssistedProviderForStaticDi(PersonCardActionBarPresenterProvider.class),
        getOnDemandAssistedProviderForStaticDi(PersonCardContextItemListPresenterProvider.class),
        getOnDemandAssistedProviderForStaticDi(PersonCardHeaderPresenterProvider.class),
        getOnDemandAssistedProviderForStaticDi(PersonCardFooterPresenterProvider.class));
  }
}
