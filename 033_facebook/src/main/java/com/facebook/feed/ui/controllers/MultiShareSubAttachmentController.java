/*
 * Sizes and binds the pages of a horizontally scrolling multi-share attachment. Item dimensions
 * are read once from resources in the constructor. configurePager then measures the screen and
 * derives the side padding that centres one item. getPageWidthRatio, getPagesPerScreen and
 * bindView all read that padding and screen width, so configurePager has to run before them. One
 * instance is cached per context through getInstance.
 */
package com.facebook.feed.ui.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.ui.HScrollFeedItem$Position;
import com.facebook.feed.ui.attachments.StorySubAttachmentViewMultiShare;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ui.recyclablepager.ViewType;
import com.facebook.widget.CustomViewPager;

import java.util.List;

import javax.inject.Inject;

/**
 * Connects a multi-share attachment sub story with its view.
 */
@ContextScoped
public class MultiShareSubAttachmentController
    extends HScrollFeedItemController<GraphQLStoryAttachment> {

  private final int imageSize;
  private final int itemMargin;
  private final int borderThickness;
  private final int bottomSectionHeight;
  private final int itemWidth;

  private final Context context;

  private int sidePadding;
  private int screenWidth;

  /**
   * Shared by all instances, so every page view is a StorySubAttachmentViewMultiShare, which
   * bindView relies on when it casts.
   */
  private final static ViewType viewType = new ViewType() {
    @Override
    public View createView(Context context) {
      return new StorySubAttachmentViewMultiShare(context);
    }

    @Override
    public Class<?> getViewClass() {
      return StorySubAttachmentViewMultiShare.class;
    }
  };

  /* --- Public API --- */

  @Inject
  public MultiShareSubAttachmentController(Context context) {
    this.context = context;

    Resources resources = this.context.getResources();
    imageSize = resources.getDimensionPixelSize(R.dimen.multi_share_attachment_item_image_size);
    itemMargin = resources.getDimensionPixelSize(
        R.dimen.multi_share_attachment_item_left_right_margin);
    borderThickness = resources.getDimensionPixelSize(
        R.dimen.multi_share_attachment_item_border_thickness);
    bottomSectionHeight = resources.getDimensionPixelSize(
        R.dimen.multi_share_attachment_item_bottom_section_height);
    // Full slot width of one item is the image plus a border and a margin on each side, for
    // example 200 + 2*1 + 2*8 = 218 pixels.
    itemWidth = imageSize + borderThickness * 2 + itemMargin * 2;
  }

  @Override
  public ViewType getViewType() {
    return viewType;
  }

  @Override
  public void onItemsChanged(List<GraphQLStoryAttachment> mediaAttachments,
                             CustomViewPager viewPager) {
    // +bottomSectionHeight because of text section
    // + borders
    float itemHeight = imageSize + bottomSectionHeight + 2 * borderThickness;

    // Every page gets the same height, for example 200 + 60 + 2*1 = 262 pixels, whatever the
    // attachments are.
    viewPager.setPageHeight((int) itemHeight, false);
  }

  @Override
  public void configurePager(CustomViewPager pager, Resources res) {
    // Reads the width from the context's display metrics rather than from the Resources passed in.
    screenWidth = (context.getResources().getDisplayMetrics().widthPixels);
    // This is half the space left beside one item, truncated by integer division; a 720-pixel
    // screen with 218-pixel items gives -((218 - 720) / 2) = 251.
    sidePadding = - ((itemWidth - screenWidth) / 2);

    // With the numbers above the margin is -(8 + 2 + 502) = -512, pulling the heavily padded pages
    // together so the items sit close to one another.
    pager.setPageMargin(-1 * (itemMargin + borderThickness * 2 + sidePadding * 2));
  }

  @Override
  public float getPageWidthRatio(HScrollFeedItem$Position position) {
    // Only the end pages are narrowed; with the numbers above they take (218 + 251 + 8) / 720,
    // about 0.66 of the screen, while middle pages use the full width.
    return position == HScrollFeedItem$Position.FIRST ||
           position == HScrollFeedItem$Position.LAST
        ? (float) (itemWidth + sidePadding + itemMargin) / screenWidth
        : 1.0f;
  }


  @Override
  public int getPagesPerScreen() {
    // Counts how many whole items fit across the screen plus one, for example 720 / 218 + 1 = 4.
    return screenWidth / itemWidth + 1;
  }

  public void bindView(View view, GraphQLStoryAttachment attachment, int position,
                       HScrollFeedItem$Position hScrollableItemPos) {

    // The cast assumes the view came from viewType; any other view throws ClassCastException.
    StorySubAttachmentViewMultiShare multiShareView = (StorySubAttachmentViewMultiShare) view;

    // First set layout params
    view.setLayoutParams(
      new ViewPager.LayoutParams()
    );

    // End pages take the item margin on their outer side and sidePadding inward, mirroring each
    // other, and middle pages take sidePadding on both sides, matching the widths from
    // getPageWidthRatio.
    if (hScrollableItemPos == HScrollFeedItem$Position.FIRST) {
      multiShareView.setPadding(itemMargin, 0, sidePadding, 0);
    } else if (hScrollableItemPos == HScrollFeedItem$Position.LAST) {
      multiShareView.setPadding(sidePadding, 0, itemMargin, 0);
    } else {
      multiShareView.setPadding(sidePadding, 0, sidePadding, 0);
    }

    multiShareView.bindAttachment(attachment, position, hScrollableItemPos);
  }

  /**
   * instanceLock is created once with double-checked locking and keys the instance in the
   * context's property bag, with sInstance used when no bag exists; a missing context throws
   * ProvisioningException and the previous scope is always restored.
   */
  public static MultiShareSubAttachmentController getInstance(final InjectorLike injector) {
    if (instanceLock == null) {
      synchronized (MultiShareSubAttachmentController.class) {
        if (instanceLock == null) {
          instanceLock = new Object();
        }
      }
    }

    ScopeSet scopeSet = ScopeSet.get();
    byte previousScopes = scopeSet.enterScope((byte) 8);
    MultiShareSubAttachmentController instance;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag propertyBag =
          injector.getInstance(ContextScope.class).getPropertyBag(context);
      synchronized (instanceLock) {
        // Instances are cached per context when a property bag exists, otherwise shared
        if (propertyBag != null) {
          instance = (MultiShareSubAttachmentController) propertyBag.getProperty(instanceLock);
        } else {
          instance = sInstance;
        }
        if (instance == null) {
          instance = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(instanceLock, instance);
          } else {
            sInstance = instance;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return instance;
  }

  private static MultiShareSubAttachmentController createInstance(final InjectorLike injector) {
    return new MultiShareSubAttachmentController(injector.getInstance(Context.class));
  }

  private static volatile Object instanceLock;
  private static MultiShareSubAttachmentController sInstance;
}
