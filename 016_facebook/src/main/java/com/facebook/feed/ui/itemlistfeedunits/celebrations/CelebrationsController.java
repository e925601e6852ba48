/*
 * Renders celebrations feed units as a horizontally paged list of tiles. getInstance gives out one
 * controller per context. bindHeader fills the unit's title and bindItem fills each tile from its
 * GraphQL item, while onItemsChanged sets the pager's page width. Tile views come from the nested
 * ViewType, which builds a CelebrationsFeedUnitItemView, and bindItem reads that view's
 * ViewContainer. It picks up to two action buttons from the profile's permissions and hands
 * logging and click listeners to CelebrationsControllerHelper. The card width is worked out once
 * and cached in a static field that every instance shares.
 */
package com.facebook.feed.ui.itemlistfeedunits.celebrations;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.SizeUtil;
import com.facebook.feed.ui.HScrollFeedItem$Position;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.feed.ui.itemlistfeedunits.FeedListItemUserActionListener;
import com.facebook.feed.ui.itemlistfeedunits.HScrollFeedUnitController;
import com.facebook.graphql.model.GraphQLCatchallNode;
import com.facebook.graphql.model.GraphQLCelebrationsFeedUnit;
import com.facebook.graphql.model.GraphQLCelebrationsFeedUnitItem;
import com.facebook.graphql.model.ItemListFeedUnitItemViewModel;
import com.facebook.graphql.model.ScrollableItemListFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ui.recyclablepager.ViewType;
import com.facebook.widget.CustomViewPager;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

/**
 * Controller for the celebrations feed unit. Responsible for rendering.
 */
@ContextScoped
public class CelebrationsController extends HScrollFeedUnitController {

  /**
   * Pixel width of every tile; it stays 0 until getCardWidth first runs and then holds for all
   * instances and contexts.
   */
  private static int cardWidth;

  // Instance used when no context property bag is available
  private static CelebrationsController sharedInstance;

  // Key under which the instance is stored in the context property bag
  private static volatile Object scopeKey;

  private static final ViewType viewType = new CelebrationsItemViewType();

  private final FeedImageLoader feedImageLoader;
  private final QuickExperimentController quickExperimentController;
  private final CelebrationsControllerHelper helper;

  /**
   * Only called from getInstance, while the scopeKey lock is held, so no more than one instance is
   * built per property bag.
   */
  private static CelebrationsController createInstance(InjectorLike injector) {
    return new CelebrationsController(
        FeedImageLoader.getInstance(injector),
        injector.getInstance(QuickExperimentController.class),
        CelebrationsControllerHelper.getInstance(injector));
  }

  /**
   * Creates scopeKey lazily with double-checked locking; the field is volatile, so other threads
   * see the new key. It enters scope (byte) 8 and restores the previous scopes in finally, even
   * when ProvisioningException is thrown because the injector thread stack has no context. The
   * instance is stored in that context's property bag under scopeKey. When the bag is null, one
   * static sharedInstance serves instead.
   */
  public static CelebrationsController getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (CelebrationsController.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScopes = scopeSet.enterScope((byte) 8);
    CelebrationsController controller;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag propertyBag = injector.getInstance(ContextScope.class).getPropertyBag(context);
      // Locking on the shared key makes the read, then create, then store sequence atomic, so two
      // threads cannot each build an instance for the same bag.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          controller = (CelebrationsController) propertyBag.getProperty(scopeKey);
        } else {
          controller = sharedInstance;
        }
        if (controller == null) {
          controller = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, controller);
          } else {
            sharedInstance = controller;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return controller;
  }

  @Inject
  public CelebrationsController(
      FeedImageLoader feedImageLoader,
      QuickExperimentController quickExperimentController,
      CelebrationsControllerHelper helper) {
    this.feedImageLoader = feedImageLoader;
    this.quickExperimentController = quickExperimentController;
    this.helper = helper;
  }

  @Override
  protected Class<? extends ScrollableItemListFeedUnit> getUnitClass() {
    // Names GraphQLCelebrationsFeedUnit as the unit type this controller handles.
    return GraphQLCelebrationsFeedUnit.class;
  }

  @Override
  public void bindHeader(ScrollableItemListFeedUnit feedUnit, TextView header, View seeAllView) {
    // getTitle() must not be null here, or a NullPointerException is thrown; the see-all view is
    // made visible for every celebrations unit.
    header.setText(feedUnit.getTitle().text);
    seeAllView.setVisibility(View.VISIBLE);
  }

  @Override
  public ViewType getViewType() {
    return viewType;
  }

  @Override
  public void bindItem(
      View view, ItemListFeedUnitItemViewModel item, HScrollFeedItem$Position position, boolean showDivider,
      FeedListItemUserActionListener actionListener) {

    // The view must be a CelebrationsFeedUnitItemView and the item a
    // GraphQLCelebrationsFeedUnitItem, or these casts throw ClassCastException.
    CelebrationsFeedUnitItemView.ViewContainer viewContainer =
        ((CelebrationsFeedUnitItemView) view).getViewContainer();

    GraphQLCelebrationsFeedUnitItem celebrationsItem = (GraphQLCelebrationsFeedUnitItem) item;
    GraphQLCatchallNode profile = celebrationsItem.getProfile().getCatchallNode();

    // Bind profile pic
    if (profile.hasProfilePicture()) {
      viewContainer.profilePic.setImageParams(
          feedImageLoader.getParamsForImage(
              profile.profilePicture, FeedImageLoader.FeedImageType.CelebrationsProfilePic));
    } else {
      // Clearing the image matters because the view is recyclable; without it, a reused tile would
      // keep the previous item's picture.
      viewContainer.profilePic.clearImage();
    }

    // Bind cover photo
    if (profile.coverPhoto != null && profile.coverPhoto.photo != null
        && profile.coverPhoto.photo.getImage() != null) {
      viewContainer.coverPhoto.setImageParams(
          feedImageLoader.getParamsForImage(
              profile.coverPhoto.photo.getImage(), FeedImageLoader.FeedImageType.CelebrationsCoverPhoto));
    } else {
      // Every link in the chain from coverPhoto to getImage() is checked first, so any missing
      // level just clears the image.
      viewContainer.coverPhoto.clearImage();
    }

    // Bind name
    viewContainer.userName.setText(profile.name);

    // Bind description
    if (celebrationsItem.getDescription() != null
        && !Strings.isNullOrEmpty(celebrationsItem.getDescription().text)) {
      viewContainer.description.setText(celebrationsItem.getDescription().text);
      viewContainer.description.setVisibility(View.VISIBLE);
    } else {
      // A null description and an empty text both end here, and GONE removes the line from the
      // layout.
      viewContainer.description.setVisibility(View.GONE);
    }

    // Logging
    helper.attachLogging(viewContainer.profileContainer, celebrationsItem);

    // Determine which of the two buttons will show
    List<CELEBRATION_ACTION_BUTTONS> buttons = Lists.newArrayList();
    // The order of adds decides placement: buttons.get(0) goes to the left button. If both are
    // allowed, left is write-on-timeline and right is message. If only messaging is allowed, left
    // is message and right is hidden.
    if (profile.canViewerPost) {
      buttons.add(CELEBRATION_ACTION_BUTTONS.WRITE_ON_TIMELINE);
    }
    if (profile.canViewerMessage) {
      buttons.add(CELEBRATION_ACTION_BUTTONS.SEND_MESSAGE);
    }

    // Set visibility for the buttons
    if (buttons.isEmpty()) {
      // Buttons hidden here become visible again when a later bind reaches bindMessageButton or
      // bindPostButton, since both call show().
      viewContainer.leftButton.hide();
      viewContainer.rightButton.hide();
    } else if (buttons.size() == 1) {
      viewContainer.rightButton.hide();
    }

    // Bind the buttons
    if (!buttons.isEmpty()) {
      bindActionButton(buttons.get(0), viewContainer.leftButton, profile, celebrationsItem);
    }
    if (buttons.size() > 1) {
      bindActionButton(buttons.get(1), viewContainer.rightButton, profile, celebrationsItem);
    }
  }

  private void bindActionButton(
      final CELEBRATION_ACTION_BUTTONS buttonType,
      CelebrationsFeedUnitItemView.ActionButtonHolder buttonHolder,
      final GraphQLCatchallNode profile,
      final GraphQLCelebrationsFeedUnitItem item) {

    // Both enum values are handled, so every button in the list gets its label, icon and listener.
    switch (buttonType) {
      case SEND_MESSAGE:
        bindMessageButton(buttonHolder, profile, item);
        break;
      case WRITE_ON_TIMELINE:
        bindPostButton(buttonHolder, profile, item);
        break;
    }
  }

  private void bindMessageButton(
      CelebrationsFeedUnitItemView.ActionButtonHolder buttonHolder,
      GraphQLCatchallNode profile,
      GraphQLCelebrationsFeedUnitItem item) {

    // show() must run because the holder may have been hidden by an earlier bindItem on this
    // reused view.
    buttonHolder.show();
    buttonHolder.label.setText(R.string.feed_celebrations_message);
    buttonHolder.icon.setImageResource(R.drawable.celebrations_message_glyph);
    buttonHolder.button.setOnClickListener(helper.createMessageClickListener(item));
  }

  private void bindPostButton(
      CelebrationsFeedUnitItemView.ActionButtonHolder buttonHolder,
      GraphQLCatchallNode profile,
      GraphQLCelebrationsFeedUnitItem item) {

    buttonHolder.show();
    buttonHolder.label.setText(R.string.feed_celebrations_post);
    buttonHolder.icon.setImageResource(R.drawable.celebrations_post_glyph);
    buttonHolder.button.setOnClickListener(helper.createPostClickListener(item));
  }

  @Override
  public void onItemsChanged(List<ItemListFeedUnitItemViewModel> feedUnitItems, CustomViewPager pager) {
    // The page width depends only on the context and not on the items in the list.
    pager.setPageWidth(getCardWidth(pager.getContext()), false);
  }

  private int getCardWidth(Context context) {
    // Worked out on the first call and cached in the static field; every later call returns the
    // cached pixel value without converting again.
    if (cardWidth <=  0) {
      // All celebration tiles have the same size
      cardWidth = SizeUtil.dpToPx(context, 140.0f);
    }
    return cardWidth;
  }

  /**
   * Enumerates the types of buttons shown on each celebrations tile.
   */
  enum CELEBRATION_ACTION_BUTTONS {
    /**
     * Declaration order here does not control button placement; the order of adds in bindItem
     * does.
     */
    SEND_MESSAGE,
    WRITE_ON_TIMELINE;
  }

  /**
   * Links the tile view class to its factory, so the pager can create CelebrationsFeedUnitItemView
   * instances for this controller.
   */
  private static final class CelebrationsItemViewType implements ViewType {
    @Override
    public Class getViewClass() {
      return CelebrationsFeedUnitItemView.class;
    }

    @Override
    public View createView(Context context) {
      return new CelebrationsFeedUnitItemView(context);
    }
  }
}
