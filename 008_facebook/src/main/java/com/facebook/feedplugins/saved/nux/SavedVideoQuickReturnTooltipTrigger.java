/*
 * Listens, while activated, to elapsed-time reports for fullscreen videos and turns each report
 * into a tooltip request for the menu button of the video's parent stories. Each report is reduced
 * to the cache ids of the attachment's parent story chain. When any id is found, a
 * TooltipTriggered event for the "surface_story_menu_button" surface is dispatched on the events
 * stream, carrying a delegate built from the quick-return message, the elapsed time, those ids and
 * the VIDEO_WELCOME NUX type. Eligibility is left to the interstitial manager's caret trigger.
 * getInstance hands out one instance per context, so activate and deactivate pair up on that
 * shared instance.
 */
package com.facebook.feedplugins.saved.nux;

import android.content.Context;

import javax.inject.Inject;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.StringUtil;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.tooltip.MenuButtonTooltipTrigger;
import com.facebook.feed.tooltip.MenuButtonTooltipTriggerManager;
import com.facebook.feed.tooltip.events.TooltipTriggered;
import com.facebook.feed.ui.fullscreenvideoplayer.FeedFullScreenParams;
import com.facebook.feed.ui.fullscreenvideoplayer.FeedFullScreenVideoElapsedMonitor;
import com.facebook.graphql.enums.GraphQLStorySaveNuxType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.video.player.FullScreenParams;
import com.google.common.collect.ImmutableSet;

/**
 * This listens for the elapsed time of videos in fullscreen and triggers the saved video NUX
 * tooltip on the menu button of their parent stories.
 */
@ContextScoped
public class SavedVideoQuickReturnTooltipTrigger
    implements MenuButtonTooltipTrigger, FeedFullScreenVideoElapsedMonitor.ElapsedTimeListener {
  /**
   * Instance shared by every context that has no property bag; read and written only while holding
   * the scopeKey lock.
   */
  private static SavedVideoQuickReturnTooltipTrigger fallbackInstance;
  /**
   * Created once and then used two ways: as the property-bag key for the per-context instance and
   * as the lock that guards lookup and creation; volatile so the double-checked creation below
   * publishes it to other threads.
   */
  private static volatile Object scopeKey;

  /**
   * Caret trigger used to ask the interstitial manager whether the tooltip may show.
   */
  private static final InterstitialTrigger interstitialTrigger =
      new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET);

  private final EventsStream eventsStream;
  private final InterstitialManager interstitialManager;
  private final FeedFullScreenVideoElapsedMonitor elapsedMonitor;
  private final CaretNuxTooltipDelegateProvider delegateProvider;

  /**
   * Resolves each dependency from the injector it is given; getInstance passes the injector that
   * is current inside the entered context scope, so dependencies bind to that context.
   */
  private static SavedVideoQuickReturnTooltipTrigger createInstance(InjectorLike injector) {
    return new SavedVideoQuickReturnTooltipTrigger(
        EventsStream.getInstance(injector),
        InterstitialManager.getInstance(injector),
        FeedFullScreenVideoElapsedMonitor.getInstance(injector),
        injector.getOnDemandAssistedProviderForStaticDi(CaretNuxTooltipDelegateProvider.class));
  }

  public static SavedVideoQuickReturnTooltipTrigger getInstance(InjectorLike injector) {
    // Double-checked creation makes every caller lock on the same key object.
    if (scopeKey == null) {
      synchronized (SavedVideoQuickReturnTooltipTrigger.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope value is kept so the outer finally can restore it even when provisioning
    // throws.
    byte oldScope = scopeSet.enterScope((byte) 8);
    SavedVideoQuickReturnTooltipTrigger trigger;
    try {
      Context context = injector.getInjector().getContext();
      if (context == null) {
        // Refuses to build an instance that would have no context to belong to.
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Holding the lock across lookup and creation keeps two threads in the same context from
      // each creating and storing an instance.
      synchronized (scopeKey) {
        // One instance per context, or a shared one when the context has no property bag.
        if (propertyBag != null) {
          trigger = (SavedVideoQuickReturnTooltipTrigger) propertyBag.getProperty(scopeKey);
        } else {
          trigger = fallbackInstance;
        }
        if (trigger == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Creation runs inside the context scope so dependencies come from this context; the
          // finally leaves the scope even if createInstance throws.
          contextScope.enterScope(context, stack);
          try {
            trigger = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, trigger);
          } else {
            fallbackInstance = trigger;
          }
        }
      }
    } finally {
      scopeSet.exitScope(oldScope);
    }
    return trigger;
  }

  @Inject
  public SavedVideoQuickReturnTooltipTrigger(
      EventsStream eventsStream,
      InterstitialManager interstitialManager,
      FeedFullScreenVideoElapsedMonitor elapsedMonitor,
      CaretNuxTooltipDelegateProvider delegateProvider) {
    this.eventsStream = eventsStream;
    this.interstitialManager = interstitialManager;
    this.elapsedMonitor = elapsedMonitor;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public final boolean isTooltipEligible() {
    return interstitialManager.hasEligibleInterstitial(interstitialTrigger);
  }

  @Override
  public final void activate() {
    // Listening starts here and stops only in deactivate(); calling activate twice without
    // deactivate adds this listener again.
    elapsedMonitor.addListener(this);
  }

  @Override
  public final void deactivate() {
    elapsedMonitor.removeListener(this);
  }

  @Override
  public final void onElapsedTime(FeedFullScreenParams fullScreenParams, long elapsedTime) {
    // An empty set means the params carry no attachment or no parent story with a non-empty cache
    // id, and then nothing is dispatched.
    ImmutableSet<String> cacheIds = getParentCacheIds(fullScreenParams);
    if (!cacheIds.isEmpty()) {
      eventsStream.dispatch((KeyedEvent) new TooltipTriggered(
          "surface_story_menu_button", createTooltipDelegate(cacheIds, elapsedTime)));
    }
  }

  private static ImmutableSet<String> getParentCacheIds(FullScreenParams fullscreenParams) {
    // A non-feed FullScreenParams has no attachment to walk, so it yields no ids.
    if (!(fullscreenParams instanceof FeedFullScreenParams)) {
      return ImmutableSet.of();
    }

    FeedFullScreenParams feedFullScreenParams = (FeedFullScreenParams) fullscreenParams;
    if (feedFullScreenParams.getAttachment() == null) {
      return ImmutableSet.of();
    }

    ImmutableSet.Builder<String> cacheIds = ImmutableSet.builder();
    FeedUnit parentFeedUnit = feedFullScreenParams.getAttachment().getParentStory();
    // Climbs from the attachment's parent story through each parent feed unit while it is a story;
    // a null or non-story unit fails instanceof and ends the loop. For example, a video in story A
    // nested in story B yields {A, B}, with empty ids skipped and repeated ids kept once by the
    // set.
    while (parentFeedUnit instanceof GraphQLStory) {
      if (!StringUtil.isEmpty(parentFeedUnit.getCacheId())) {
        cacheIds.add(parentFeedUnit.getCacheId());
      }
      parentFeedUnit = ((GraphQLStory) parentFeedUnit).getParentFeedUnit();
    }

    return cacheIds.build();
  }

  private MenuButtonTooltipTriggerManager.TooltipDelegate createTooltipDelegate(
      ImmutableSet<String> ids, long elapsedTime) {
    // The elapsed time from the monitor goes straight through to the delegate along with the ids.
    return delegateProvider.get(
        R.string.saved_video_quick_return_nux_message,
        elapsedTime,
        ids,
        GraphQLStorySaveNuxType.VIDEO_WELCOME);
  }
}
