/*
 * Builds an app-link path for an event screen and hands it, with optional extras, to the injected
 * FbUriIntentHandler through open(). The covered screens are the event itself, its guest and host
 * lists, profiles and pages, birthdays, subscriptions and event creation. refExtras adds the ref
 * and source names, and putUsers packs parallel string arrays so the host list screen can rebuild
 * its rows without a fetch. messageGuests is the one path that skips the handler and starts a
 * share intent itself. A single instance is shared through getInstance.
 */
package com.facebook.events.permalink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.events.common.ActionMechanism;
import com.facebook.events.common.ActionSource;
import com.facebook.events.graphql.EventsGraphQLModels$FetchEventPermalinkFragmentModel;
import com.facebook.events.model.Event;
import com.facebook.events.model.EventArtist;
import com.facebook.events.model.EventUser;
import com.facebook.events.model.EventUser$EventUserType;
import com.facebook.events.protocol.EventActionContext;
import com.facebook.events.protocol.EventAnalyticsParams;
import com.facebook.inject.InjectorLike;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens the screens around an event from its views: the permalink, its guest and host lists,
 * the people and artists it names, the birthdays list, the calendars and event creation. Each
 * opens through its app link.
 */
@Singleton
public class EventPermalinkController {
  /**
   * Name of the ActionSource the viewer came from; refExtras writes it only when the ref is
   * non-null.
   */
  public static final String EXTRA_ACTION_REF = "action_ref";
  /**
   * Name of the ActionSource the action happens in; left out when refExtras gets a null source.
   */
  public static final String EXTRA_ACTION_SOURCE = "action_source";
  /**
   * Written only by startEventCreation, as the ActionMechanism's name.
   */
  public static final String EXTRA_ACTION_MECHANISM = "action_mechanism";
  /**
   * EventHostsFragment.readHosts reads this key and the three below; without ids it shows no hosts
   * at all.
   */
  public static final String EXTRA_USER_IDS = "user_ids";
  /** Names, picture links and kinds (EventUser$EventUserType names), in the order of the ids. */
  public static final String EXTRA_USER_NAMES = "user_names";
  public static final String EXTRA_USER_PICTURE_URIS = "user_picture_uris";
  /**
   * readHosts turns the PAGE name into a page and any other value, including null, into a person.
   */
  public static final String EXTRA_USER_TYPES = "user_types";
  /**
   * The share intent of messageGuests is limited to this package.
   */
  public static final String MESSENGER_PACKAGE = "com.facebook.orca";

  /**
   * Filled by String.format and passed through FBLinks.build; id "123" gives the path "event/123".
   */
  private static final String EVENT_FORMAT = "event/%s";
  private static final String EVENT_GUESTS_FORMAT = "event/%s/guests";
  private static final String EVENT_HOSTS_FORMAT = "event/%s/hosts";
  /**
   * Used for page users and for every artist.
   */
  private static final String PAGE_FORMAT = "page/%s";
  /**
   * This path and the two below take no id.
   */
  private static final String BIRTHDAYS = "events/birthdays";
  private static final String SUBSCRIPTIONS = "events/subscriptions";
  private static final String CREATE_EVENT = "events/create";

  /**
   * Set once, in getInstance, under the class lock.
   */
  private static EventPermalinkController sInstance;

  /**
   * Every open goes through this except messageGuests.
   */
  private final FbUriIntentHandler uriIntentHandler;

  @Inject
  public EventPermalinkController(FbUriIntentHandler uriIntentHandler) {
    this.uriIntentHandler = uriIntentHandler;
  }

  /**
   * Every call takes the class lock, so two threads can't both build an instance; the first
   * injector passed wins and later ones go unused.
   */
  public static EventPermalinkController getInstance(InjectorLike injector) {
    synchronized (EventPermalinkController.class) {
      if (sInstance == null) {
        sInstance = new EventPermalinkController(FbUriIntentHandler.getInstance(injector));
      }
      return sInstance;
    }
  }

  /** Opens the event by id alone. */
  public boolean openPermalink(Context context, String eventId) {
    // Passes no extras, so no ref or source travels with this open.
    return open(context, String.format(EVENT_FORMAT, eventId), null);
  }

  public boolean openPermalink(Context context, Event event, @Nullable ActionSource actionRef) {
    // Only the ref slot is filled, so at most EXTRA_ACTION_REF is set.
    return open(context, String.format(EVENT_FORMAT, event.getId()), refExtras(actionRef, null));
  }

  /**
   * Opens the event and tells the listener, on large screens where the row's list stays beside
   * it.
   */
  public boolean openPermalink(
      Context context,
      Event event,
      @Nullable ActionSource actionRef,
      @Nullable EventPermalinkController$EventPermalinkControllerListener listener,
      @Nullable FragmentManager fragmentManager) {
    // The listener hears of the open only when the handler reports success, and gets the event's
    // id.
    boolean opened = openPermalink(context, event, actionRef);
    if (opened && listener != null) {
      listener.onPermalinkOpened(event.getId());
    }
    return opened;
  }

  public boolean openGuestList(Context context, String eventId, EventActionContext actionContext) {
    // Both the ref and the source come from the action context.
    return open(
        context,
        String.format(EVENT_GUESTS_FORMAT, eventId),
        refExtras(actionContext.getActionRef(), actionContext.getActionSource()));
  }

  /** A person opens their profile, a page its page. */
  public boolean openUserProfile(Context context, EventUser user) {
    // With no id there is no link to build, so this returns false and opens nothing.
    if (user.getId() == null) {
      return false;
    }
    // Only PAGE picks the page path; a null or any other type opens a profile.
    String format =
        user.getUserType() == EventUser$EventUserType.PAGE ? PAGE_FORMAT : "profile/%s";
    return open(context, String.format(format, user.getId()), null);
  }

  /** The hosts of the event, as a list. */
  public boolean openUserList(Context context, String eventId, List<EventUser> users) {
    // Index i of each array holds user i's fields. A null user type is stored as null, which
    // readHosts reads as a person. For example, a page then a person give the types ["PAGE",
    // "USER"].
    Bundle extras = new Bundle();
    String[] ids = new String[users.size()];
    String[] names = new String[ids.length];
    String[] pictureUris = new String[ids.length];
    String[] types = new String[ids.length];
    for (int i = 0; i < ids.length; i++) {
      EventUser user = users.get(i);
      ids[i] = user.getId();
      names[i] = user.getName();
      pictureUris[i] = user.getProfilePictureUri();
      types[i] = user.getUserType() == null ? null : user.getUserType().name();
    }
    putUsers(extras, ids, names, pictureUris, types);
    // Hosts open the event's hosts path, not a per-user path.
    return open(context, String.format(EVENT_HOSTS_FORMAT, eventId), extras);
  }

  /** An artist is a page. */
  public boolean openArtist(Context context, EventArtist artist) {
    return open(context, String.format(PAGE_FORMAT, artist.getId()), null);
  }

  /**
   * Same layout as openUserList, but every type is set to PAGE, so each row opens as a page.
   */
  public boolean openArtistList(Context context, String eventId, List<EventArtist> artists) {
    Bundle extras = new Bundle();
    String[] ids = new String[artists.size()];
    String[] names = new String[ids.length];
    String[] pictureUris = new String[ids.length];
    String[] types = new String[ids.length];
    for (int i = 0; i < ids.length; i++) {
      EventArtist artist = artists.get(i);
      ids[i] = artist.getId();
      names[i] = artist.getName();
      pictureUris[i] = artist.getProfilePictureUri();
      types[i] = EventUser$EventUserType.PAGE.name();
    }
    putUsers(extras, ids, names, pictureUris, types);
    return open(context, String.format(EVENT_HOSTS_FORMAT, eventId), extras);
  }

  /** The host list screen shows the people and pages from these, without fetching them. */
  private static void putUsers(
      Bundle extras, String[] ids, String[] names, String[] pictureUris, String[] types) {
    // Each array must line up index by index with the ids; readHosts fills any short array's
    // missing entries with null.
    extras.putStringArray(EXTRA_USER_IDS, ids);
    extras.putStringArray(EXTRA_USER_NAMES, names);
    extras.putStringArray(EXTRA_USER_PICTURE_URIS, pictureUris);
    extras.putStringArray(EXTRA_USER_TYPES, types);
  }

  /**
   * Hands the event's link to the Messenger app, where the admin picks the guests to write to.
   */
  public boolean messageGuests(
      Context context,
      @Nullable EventsGraphQLModels$FetchEventPermalinkFragmentModel event,
      EventActionContext actionContext) {
    if (event == null) {
      return false;
    }
    // A plain-text send limited to the Messenger package, with the event's link as its text.
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.setPackage(MESSENGER_PACKAGE);
    intent.putExtra(Intent.EXTRA_TEXT, FBLinks.build(String.format(EVENT_FORMAT, event.getId())));
    // Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, or
    // startActivity throws.
    if (!(context instanceof android.app.Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    // If no activity in that package takes the intent, this returns false instead of letting
    // startActivity throw.
    if (intent.resolveActivity(context.getPackageManager()) == null) {
      return false;
    }
    context.startActivity(intent);
    return true;
  }

  public boolean showBirthdays(Context context) {
    return open(context, BIRTHDAYS, null);
  }

  /**
   * The ref and the source both come from the action context.
   */
  public boolean launchSubscriptions(Context context, EventActionContext actionContext) {
    return open(
        context,
        SUBSCRIPTIONS,
        refExtras(actionContext.getActionRef(), actionContext.getActionSource()));
  }

  public boolean startEventCreation(
      Context context, EventAnalyticsParams analyticsParams, ActionMechanism mechanism) {
    // analyticsParams.actionRef is the context's ref, taken when the params were built. refExtras
    // always returns a fresh Bundle, so adding to it here is fine.
    Bundle extras =
        refExtras(analyticsParams.actionRef, analyticsParams.actionContext.getActionSource());
    extras.putString(EXTRA_ACTION_MECHANISM, mechanism.name());
    return open(context, CREATE_EVENT, extras);
  }

  /**
   * The result is whatever the handler reports for the built link.
   */
  private boolean open(Context context, String path, @Nullable Bundle extras) {
    return uriIntentHandler.open(context, FBLinks.build(path), extras);
  }

  /**
   * A null argument leaves its key out. With both null, this returns an empty Bundle, never null.
   */
  private static Bundle refExtras(@Nullable ActionSource actionRef, @Nullable ActionSource source) {
    Bundle extras = new Bundle();
    if (actionRef != null) {
      extras.putString(EXTRA_ACTION_REF, actionRef.name());
    }
    if (source != null) {
      extras.putString(EXTRA_ACTION_SOURCE, source.name());
    }
    return extras;
  }
}
