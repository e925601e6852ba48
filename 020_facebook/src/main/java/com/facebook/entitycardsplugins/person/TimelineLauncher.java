/*
 * Opens a person's profile timeline from a person card. The card id is formatted into
 * FBLinks.PROFILE_FORMAT, and that URL and a Bundle of preloaded data are handed to
 * FbUriIntentHandler. The bundle holds the first timeline context item's type when it is set and
 * recognised, along with the id, name, picture, cover portrait URI and cover focus written through
 * ModelBundle. getContextId and getDefaultVect2Fields walk the cover-photo chain null-safely, and
 * the focus is sent only when a portrait URI exists. One instance is shared process-wide and
 * created lazily under a class lock.
 */
package com.facebook.entitycardsplugins.person;

import android.content.Context;
import android.os.Bundle;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.common.util.StringUtil;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardContextItemModel;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.graphql.enums.GraphQLTimelineContextListItemType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.timeline.intent.ModelBundle;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimelineLauncher {

  private final FbUriIntentHandler uriIntentHandler;
  private static TimelineLauncher instance;

  @Inject
  public TimelineLauncher(FbUriIntentHandler uriIntentHandler) {
    this.uriIntentHandler = uriIntentHandler;
  }

  /**
   * This returns null while no instance exists and the injector is null. The first non-null
   * injector builds the instance from the application injector, and both singleton scopes are
   * exited in finally blocks.
   */
  public static TimelineLauncher getInstance(@Nullable InjectorLike injector) {
    synchronized (TimelineLauncher.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = scope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            scope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
      return instance;
    }
  }

  private static TimelineLauncher createInstance(InjectorLike injector) {
    return new TimelineLauncher(FbUriIntentHandler.getInstance(injector));
  }

  public void launch(final Context context, final PersonCardGraphQLModels$PersonCardModel card) {
    // card must be non-null, because it is dereferenced here before the null-tolerant helpers run.
    String cardId = card.getId();
    String url = StringUtil.format(FBLinks.PROFILE_FORMAT, cardId);
    Bundle bundle = new Bundle();
    // pass the type of the first context item on to the timeline
    if (card.getTimelineContextItems() != null && !card.getTimelineContextItems().getNodes().isEmpty()) {
      // Only node 0 is read. A null item, a null type or UNSET_OR_UNRECOGNIZED_ENUM_VALUE leaves
      // the key out, and otherwise the enum constant's name() is stored.
      PersonCardGraphQLModels$PersonCardContextItemModel contextItem = card.getTimelineContextItems().getNodes().get(0);
      if (contextItem != null
          && contextItem.getType() != null
          && contextItem.getType() != GraphQLTimelineContextListItemType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE) {
        bundle.putString("timeline_context_item_type", contextItem.getType().name());
      }
    }
    ModelBundle.putProfileWithPhoto(
        bundle,
        cardId,
        card.getName(),
        card.getProfilePicture(),
        getContextId(card),
        getDefaultVect2Fields(card));
    uriIntentHandler.open(
            context,
            url,
            bundle);
  }

  @Nullable
  private String getContextId(PersonCardGraphQLModels$PersonCardModel card) {
    if (card == null
        || card.getCoverPhoto() == null
        || card.getCoverPhoto().getPhoto() == null
        || card.getCoverPhoto().getPhoto().getImagePortrait() == null) {
      return null;
    }
    return card.getCoverPhoto().getPhoto().getImagePortrait().getUri();
  }

  @Nullable
  private ConvertibleGraphQLModels$ConvertibleVect2FieldsModel getDefaultVect2Fields(
      PersonCardGraphQLModels$PersonCardModel card) {
    // The focus is returned only when getContextId finds a portrait URI, so a cover that has a
    // focus but no portrait still gives null.
    if (card == null
        || card.getCoverPhoto() == null
        || getContextId(card) == null) {
      return null;
    }
    return card.getCoverPhoto().getFocus();
  }
}
