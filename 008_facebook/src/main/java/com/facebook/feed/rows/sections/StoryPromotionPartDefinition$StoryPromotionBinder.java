/*
 * Binds a story's insights footer view and sends its two buttons to one of three places: the
 * ad-interfaces boost flow, the ad-interfaces insights screen or an insights flyout, depending on
 * a FeedStoryUtil check and the story's promotion status. prepare builds the click listeners, bind
 * copies the reach counts and a status-based button label into the view, and unbind drops the
 * event subscriber. The story is held in a mutable field, and two callbacks rebuild it with a new
 * promotion status and refresh the button text: the boost-status event and the flyout's status
 * listener. The footer view stored by bind supplies the Context for every later launch.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.R;
import com.facebook.adinterfaces.AdInterfacesObjectiveActivity;
import com.facebook.adinterfaces.component.AdInterfacesComponent;
import com.facebook.adinterfaces.component.BoostPostFooterComponent;
import com.facebook.adinterfaces.component.InsightsSummaryComponent;
import com.facebook.adinterfaces.events.external.AdInterfacesExternalEventBus;
import com.facebook.adinterfaces.events.external.AdInterfacesExternalEvents$BoostedPostStatusChangedEvent;
import com.facebook.adinterfaces.events.external.AdInterfacesExternalEvents$BoostedPostStatusChangedEventSubscriber;
import com.facebook.adinterfaces.model.ObjectiveType;
import com.facebook.adinterfaces.objective.BoostPostObjective;
import com.facebook.content.SecureContextHelper;
import com.facebook.content.event.FbEvent;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.views.StoryInsightsFooterView;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.model.GraphQLPagePostPromotionInfo;
import com.facebook.graphql.model.GraphQLPagePostPromotionInfo$Builder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLStoryInsights;
import com.facebook.pages.promotion.ui.PageStoryInsightsFragment;
import com.facebook.ufiservices.flyout.animation.IFlyoutAnimationHandler;

/**
 * One binder is built per story; it keeps the story, the bound footer view and at most one
 * registered status subscriber.
 */
class StoryPromotionPartDefinition$StoryPromotionBinder extends BaseBinder
{
  private final IFlyoutAnimationHandler flyoutAnimationHandler;
  private final SecureContextHelper secureContextHelper;
  final FeedStoryUtil feedStoryUtil;
  private AdInterfacesExternalEventBus externalEventBus;
  StoryInsightsFooterView footerView;
  private View.OnClickListener boostClickListener;
  private View.OnClickListener insightsClickListener;
  private AdInterfacesExternalEvents$BoostedPostStatusChangedEventSubscriber statusChangedSubscriber;
  /**
   * Replaced rather than changed in place when the promotion status changes, so later label
   * lookups and intents see the rebuilt story.
   */
  GraphQLStory story;

  public StoryPromotionPartDefinition$StoryPromotionBinder(GraphQLStory story, IFlyoutAnimationHandler flyoutAnimationHandler, SecureContextHelper secureContextHelper, FeedStoryUtil feedStoryUtil, AdInterfacesExternalEventBus externalEventBus)
  {
    this.story = story;
    this.flyoutAnimationHandler = flyoutAnimationHandler;
    this.secureContextHelper = secureContextHelper;
    this.feedStoryUtil = feedStoryUtil;
    this.externalEventBus = externalEventBus;
  }

  @Override
  public final void bind(View view)
  {
    bindFooter((StoryInsightsFooterView)view);
  }

  @Override
  public final void unbind(View view)
  {
    unbindFooter((StoryInsightsFooterView)view);
  }

  /**
   * The listeners are only created here, so prepare must run before bind or the view is handed
   * null listeners.
   */
  @Override
  public final void prepare(BinderContext binderContext)
  {
    this.boostClickListener = new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Example: with boost enabled and status FINISHED, the label is story_promotion_complete,
        // not view_story_insights, so a tap launches the boost flow on BoostPostFooterComponent. A
        // status with no case maps to view_story_insights and opens the insights activity instead.
        // With boost disabled, the flyout opens flagged as opened from boost.
        if (feedStoryUtil.isAdInterfacesBoostEnabled())
        {
          if (getPromotionTextRes() == R.string.view_story_insights)
            openInsightsActivity();
          else
            startBoostActivity(BoostPostFooterComponent.class);
        }
        else
          openInsightsFragment(true);
      }
    };
    this.insightsClickListener = new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Same routing as the boost button, except that the boost flow starts on
        // InsightsSummaryComponent and the flyout is flagged as not opened from boost.
        if (feedStoryUtil.isAdInterfacesBoostEnabled())
        {
          if (getPromotionTextRes() == R.string.view_story_insights)
            openInsightsActivity();
          else
            startBoostActivity(InsightsSummaryComponent.class);
        }
        else
          openInsightsFragment(false);
      }
    };
  }

  private void bindFooter(StoryInsightsFooterView footerView)
  {
    this.footerView = footerView;
    GraphQLStoryInsights insights = this.story.getInsights();
    int totalReach;
    int organicReach;
    int paidReach;
    int engagedUserCount;
    int bestPostReach;
    // A story without insights still binds, showing zero for every reach and engagement count.
    if (insights != null)
    {
      totalReach = insights.getTotalReach();
      organicReach = insights.getOrganicReach();
      paidReach = insights.getPaidReach();
      engagedUserCount = insights.getEngagedUserCount();
      bestPostReach = insights.getBestPostReach();
    }
    else
    {
      bestPostReach = 0;
      engagedUserCount = 0;
      paidReach = 0;
      organicReach = 0;
      totalReach = 0;
    }
    // The label resource is used twice: once as the button text, and once in a flag that is true
    // only when it equals view_story_insights.
    this.footerView.bindInsights(totalReach, organicReach, paidReach, engagedUserCount, bestPostReach, getPromotionTextRes(), getPromotionTextRes() == R.string.view_story_insights, this.insightsClickListener, this.boostClickListener);
  }

  private void unbindFooter(StoryInsightsFooterView footerView)
  {
    // Unregisters the subscriber left by the last boost launch, so status events stop touching
    // this binder once its view is unbound.
    super.unbind(footerView);
    this.externalEventBus.unregister(this.statusChangedSubscriber);
  }

  private void startBoostActivity(Class<? extends AdInterfacesComponent> componentClass)
  {
    // Reads the view stored by bind, so this method and the other open methods must only run after
    // bind.
    Context context = this.footerView.getContext();
    String storyId = this.story.getId();
    String legacyApiStoryId = this.story.getLegacyApiStoryId();
    String actorId = null;
    // The primary actor may be absent; its id is then passed on as null.
    if (this.story.getPrimaryActor() != null)
      actorId = this.story.getPrimaryActor().getId();
    Intent intent = BoostPostObjective.createIntent(context, componentClass, storyId, legacyApiStoryId, actorId);
    this.secureContextHelper.startFacebookActivity(intent, this.footerView.getContext());
    // A new subscriber replaces the field on every boost launch; the previous one is unregistered
    // first, so only the latest one stays registered.
    if (this.statusChangedSubscriber != null)
      this.externalEventBus.unregister(this.statusChangedSubscriber);
    this.statusChangedSubscriber = new AdInterfacesExternalEvents$BoostedPostStatusChangedEventSubscriber()
    {
      public final void onEvent(FbEvent event)
      {
        handleEvent((AdInterfacesExternalEvents$BoostedPostStatusChangedEvent)event);
      }

      private void handleEvent(AdInterfacesExternalEvents$BoostedPostStatusChangedEvent event)
      {
        // Ignores events for other stories, and ignores every event when this story has no id.
        if ((StoryPromotionPartDefinition$StoryPromotionBinder.this.story.getId() == null) || (!StoryPromotionPartDefinition$StoryPromotionBinder.this.story.getId().equals(event.getStoryId())))
          return;
        // Only the status inside the promotion info changes; the rest of the info and of the story
        // is carried over through the builders before the new story replaces the field.
        GraphQLPagePostPromotionInfo promotionInfo = GraphQLPagePostPromotionInfo$Builder.from(StoryPromotionPartDefinition$StoryPromotionBinder.this.story.getPromotionInfo()).setStatus(event.getStatus()).build();
        StoryPromotionPartDefinition$StoryPromotionBinder binder = StoryPromotionPartDefinition$StoryPromotionBinder.this;
        GraphQLStory updatedStory = GraphQLStory$Builder.fromStory(StoryPromotionPartDefinition$StoryPromotionBinder.this.story).setPromotionInfo(promotionInfo).build();
        binder.story = updatedStory;
        // Re-reads the label from the rebuilt story; for example, a PAUSED event turns the button
        // text into story_promotion_paused.
        StoryPromotionPartDefinition$StoryPromotionBinder.this.footerView.setButtonText(StoryPromotionPartDefinition$StoryPromotionBinder.this.getPromotionTextRes());
      }
    };
    this.externalEventBus.register(this.statusChangedSubscriber);
  }

  final void openInsightsActivity()
  {
    Context context = this.footerView.getContext();
    ObjectiveType objectiveType = ObjectiveType.BOOST_POST_INSIGHTS;
    int titleRes = R.string.view_story_insights;
    // The story id travels as the storyId extra, alongside the BOOST_POST_INSIGHTS objective and
    // the view_story_insights title.
    Intent intent = AdInterfacesObjectiveActivity.createIntent(context, objectiveType, null, titleRes);
    intent.putExtra("storyId", this.story.getId());
    this.secureContextHelper.startFacebookActivity(intent, this.footerView.getContext());
  }

  private void openInsightsFragment(boolean openedFromBoost)
  {
    String legacyApiStoryId = this.story.getLegacyApiStoryId();
    GraphQLBoostedPostStatus promotionStatus = this.story.getPromotionStatus();
    String actorId = null;
    if (this.story.getPrimaryActor() != null)
      actorId = this.story.getPrimaryActor().getId();
    // The flyout receives the promotion status as its enum constant name string.
    PageStoryInsightsFragment insightsFragment = PageStoryInsightsFragment.newInstance(this.story.getId(), legacyApiStoryId, promotionStatus.name(), openedFromBoost, actorId);
    // Mirrors the boost event handler but has no id check, because the fragment was created with
    // this story's id.
    PageStoryInsightsFragment.StoryPromotionStatusListener statusListener = new PageStoryInsightsFragment.StoryPromotionStatusListener()
    {
      public final void onStatusChanged(GraphQLBoostedPostStatus status)
      {
        GraphQLPagePostPromotionInfo promotionInfo = GraphQLPagePostPromotionInfo$Builder.from(StoryPromotionPartDefinition$StoryPromotionBinder.this.story.getPromotionInfo()).setStatus(status).build();
        StoryPromotionPartDefinition$StoryPromotionBinder binder = StoryPromotionPartDefinition$StoryPromotionBinder.this;
        GraphQLStory updatedStory = GraphQLStory$Builder.fromStory(StoryPromotionPartDefinition$StoryPromotionBinder.this.story).setPromotionInfo(promotionInfo).build();
        binder.story = updatedStory;
        StoryPromotionPartDefinition$StoryPromotionBinder.this.footerView.setButtonText(StoryPromotionPartDefinition$StoryPromotionBinder.this.getPromotionTextRes());
      }
    };
    insightsFragment.setStoryPromotionStatusListener(statusListener);
    this.flyoutAnimationHandler.showFlyoutFragment(insightsFragment, this.footerView.getContext(), null);
  }

  /**
   * Maps the current promotion status to a label resource. The click listeners and bindFooter
   * compare the result with view_story_insights to choose between viewing insights and boosting.
   * ACTIVE and PENDING share the edit label, FINISHED and EXTENDABLE share the complete label, and
   * any other status falls to the default.
   */
  final int getPromotionTextRes()
  {
    switch (this.story.getPromotionStatus())
    {
    case INACTIVE:
      return R.string.promote_story;
    case PAUSED:
      return R.string.story_promotion_paused;
    case REJECTED:
      return R.string.story_promotion_failed;
    case ACTIVE:
    case PENDING:
      return R.string.edit_story_promotion;
    case FINISHED:
    case EXTENDABLE:
      return R.string.story_promotion_complete;
    default:
      return R.string.view_story_insights;
    }
  }
}
