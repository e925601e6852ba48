/*
 * Publishes a saved-video NUX tooltip request for the story menu button each time full-screen
 * video playback reports elapsed time, while this trigger is registered as a listener. getInstance
 * supplies one instance per context. startListening and stopListening attach it to the
 * elapsed-time monitor. onElapsedTime gathers the cache IDs along the playing attachment's story
 * chain and, when there are any, sends a TooltipTriggered event carrying a delegate built by the
 * caret NUX provider. isEligible is a separate check against the interstitial manager.
 */
package com.facebook.feedplugins.saved.nux;

import android.content.Context;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.StringUtil;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.tooltip.MenuButtonTooltipTrigger;
import com.facebook.feed.tooltip.MenuButtonTooltipTriggerManager;
import com.facebook.feed.tooltip.events.TooltipTriggered;
import com.facebook.feed.ui.fullscreenvideoplayer.FeedFullScreenParams;
import com.facebook.feed.ui.fullscreenvideoplayer.FeedFullScreenVideoElapsedMonitor;
import com.facebook.feed.ui.fullscreenvideoplayer.FeedFullScreenVideoElapsedMonitor$ElapsedTimeListener;
import com.facebook.graphql.enums.GraphQLStorySaveNuxType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.video.player.FullScreenParams;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Shows the saved video quick return NUX on the story menu button when full screen
 * video playback reports elapsed time. Gated on the FEED_STORY_CARET interstitial.
 */
@ContextScoped
public class SavedVideoQuickReturnTooltipTrigger
    implements MenuButtonTooltipTrigger,
               FeedFullScreenVideoElapsedMonitor$ElapsedTimeListener {

  /**
   * Fallback instance, used only when the current context has no property bag; otherwise each
   * context's bag holds its own instance under instanceKey.
   */
  private static SavedVideoQuickReturnTooltipTrigger instance;
  /**
   * Created once, lazily, under the class lock; it serves both as the property-bag key and as the
   * lock around lookup and creation in getInstance.
   */
  private static volatile Object instanceKey;

  /**
   * Shared trigger that isEligible passes to the interstitial manager.
   */
  private static final InterstitialTrigger feedStoryCaretTrigger = new
      InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET, (byte) 0);

  private final EventsStream eventsStream;
  private final InterstitialManager interstitialManager;
  private final FeedFullScreenVideoElapsedMonitor elapsedMonitor;
  private final CaretNuxTooltipDelegateProvider nuxTooltipDelegateProvider;

  private static SavedVideoQuickReturnTooltipTrigger createInstance(InjectorLike injector) {
    return new SavedVideoQuickReturnTooltipTrigger(
        (EventsStream) EventsStream.getInstance(injector),
        (InterstitialManager) InterstitialManager.getInstance(injector),
        (FeedFullScreenVideoElapsedMonitor) FeedFullScreenVideoElapsedMonitor.getInstance(injector),
        (CaretNuxTooltipDelegateProvider) injector.getInstance(CaretNuxTooltipDelegateProvider.class));
  }

  /**
   * Returns the instance bound to the injector's current context, creating it on first request,
   * and throws ProvisioningException when there is no context. The scope entered here is restored
   * in the finally block even if creation fails.
   */
  public static SavedVideoQuickReturnTooltipTrigger getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (SavedVideoQuickReturnTooltipTrigger.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte oldScopeSet = scopeSet.enterScope((byte) 8);
    SavedVideoQuickReturnTooltipTrigger trigger;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      injector.getInstance(ContextScope.class);
      PropertyBag instanceFromContext = ContextScope.getPropertyBag(context);
      // Lookup and creation run under one lock, so concurrent callers for the same context, or for
      // contexts without a property bag, end up with a single instance.
      synchronized (instanceKey) {
        if (instanceFromContext != null) {
          trigger = (SavedVideoQuickReturnTooltipTrigger) instanceFromContext.getProperty(instanceKey);
        } else {
          trigger = instance;
        }
        if (trigger == null) {
          trigger = createInstance(injector);
          if (instanceFromContext != null) {
            instanceFromContext.setProperty(instanceKey, trigger);
          } else {
            instance = trigger;
          }
        }
      }
    } finally {
      scopeSet.exitScope(oldScopeSet);
    }
    return trigger;
  }

  @Inject
  public SavedVideoQuickReturnTooltipTrigger(
      EventsStream eventsStream,
      InterstitialManager interstitialManager,
      FeedFullScreenVideoElapsedMonitor elapsedMonitor,
      CaretNuxTooltipDelegateProvider nuxTooltipDelegateProvider) {
    this.eventsStream = eventsStream;
    this.interstitialManager = interstitialManager;
    this.elapsedMonitor = elapsedMonitor;
    this.nuxTooltipDelegateProvider = nuxTooltipDelegateProvider;
  }

  /**
   * True when the interstitial manager reports an eligible interstitial for the story caret
   * trigger; nothing else is checked here.
   */
  public final boolean isEligible() {
    return interstitialManager.hasEligibleInterstitial(feedStoryCaretTrigger);
  }

  /**
   * Registers for elapsed-time callbacks; pair it with stopListening so this trigger stops
   * publishing tooltip events.
   */
  public final void startListening() {
    elapsedMonitor.addListener(this);
  }

  public final void stopListening() {
    elapsedMonitor.removeListener(this);
  }

  /**
   * Publishes nothing when no cache ID is found, for example when the attachment is missing or its
   * parent is not a story; timeToStart goes unchanged into the tooltip delegate.
   */
  @Override
  public final void onElapsedTime(FeedFullScreenParams params, long timeToStart) {
    ImmutableSet<String> cacheIds = getCacheIds(params);
    if (!cacheIds.isEmpty()) {
      eventsStream.publish(new TooltipTriggered(
          "surface_story_menu_button",
          createTooltipDelegate(cacheIds, timeToStart)));
    }
  }

  /**
   * Walks from the attachment's parent story up through parent feed units while each one is a
   * GraphQLStory, skipping empty IDs. Example: story a inside story b, whose parent is not a
   * story, gives {a, b}. A repeated ID appears once because the set drops duplicates, and null
   * params fail the instanceof test and give an empty set.
   */
  private static ImmutableSet<String> getCacheIds(FullScreenParams params) {
    if (!(params instanceof FeedFullScreenParams)) {
      return ImmutableSet.of();
    }

    FeedFullScreenParams feedParams = (FeedFullScreenParams)params;
    if (feedParams.getAttachment() == null) {
      return ImmutableSet.of();
    }

    ImmutableSet.Builder<String> cacheIds = ImmutableSet.builder();
    FeedUnit story = feedParams.getAttachment().getParentStory();
    FeedUnit parentFeedUnit = story;
    while (parentFeedUnit instanceof GraphQLStory) {
      if (!StringUtil.isEmpty(parentFeedUnit.getCacheId())) {
        cacheIds.add(parentFeedUnit.getCacheId());
      }
      parentFeedUnit = ((GraphQLStory) parentFeedUnit).getParentFeedUnit();
    }
    return cacheIds.build();
  }

  /**
   * Builds the caret NUX delegate from the quick return message, the start delay, the story cache
   * IDs and the VIDEO_WELCOME NUX type.
   */
  private MenuButtonTooltipTriggerManager.TooltipDelegate createTooltipDelegate(
      ImmutableSet<String> cacheIds, long timeToStart) {
    return nuxTooltipDelegateProvider.get(
        R.string.saved_video_quick_return_nux_message,
        timeToStart,
        cacheIds,
        GraphQLStorySaveNuxType.VIDEO_WELCOME);
  }

}
