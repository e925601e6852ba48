/*
 * Registers the feed's recyclable view classes with a RecyclableViewPoolManager, handing it a pool
 * limit, a prefill amount and a factory for each class. The static constants group view kinds into
 * size classes, so several registrations share one limit or prefill object and change together.
 * getInstance lazily builds a single shared instance inside the injector's singleton scope, and
 * the @Inject constructor lets the injector build one directly. The class keeps no per-instance
 * state, so every instance's declareViews call makes the same registrations.
 */
package com.facebook.feed.renderer.recycle;

import android.content.Context;

import com.facebook.feed.ui.NewsFeedAlbumImageView;
import com.facebook.feed.ui.PremiumVideosGalleryItemView;
import com.facebook.feed.ui.SubStoryView;
import com.facebook.feed.ui.attachments.StoryAttachmentPhotoGridView;
import com.facebook.feed.ui.attachments.StoryAttachmentViewAlbum;
import com.facebook.feed.ui.attachments.StoryAttachmentViewCoupon;
import com.facebook.feed.ui.attachments.StoryAttachmentViewInlineVideo;
import com.facebook.feed.ui.attachments.StoryAttachmentViewLargeImage;
import com.facebook.feed.ui.attachments.StoryAttachmentViewLargeImageGallery;
import com.facebook.feed.ui.attachments.StoryAttachmentViewList;
import com.facebook.feed.ui.attachments.StoryAttachmentViewMultiShare;
import com.facebook.feed.ui.attachments.StoryAttachmentViewPhoto;
import com.facebook.feed.ui.attachments.StoryAttachmentViewShare;
import com.facebook.feed.ui.attachments.StoryAttachmentViewSticker;
import com.facebook.feed.ui.attachments.StoryAttachmentViewUnknown;
import com.facebook.feed.ui.attachments.StoryAttachmentViewVideoFullScreenOnly;
import com.facebook.feed.ui.attachments.StoryAttachmentViewVideoInStorySet;
import com.facebook.feed.ui.attachments.StoryAttachmentViewYoutubeVideo;
import com.facebook.feed.ui.attachments.StorySubAttachmentViewBase;
import com.facebook.feed.ui.attachments.StorySubAttachmentViewMultiShare;
import com.facebook.feed.ui.attachments.SubStoryGalleryItemView;
import com.facebook.feed.ui.attachments.angora.AngoraGenericAttachmentView;
import com.facebook.feed.ui.footer.FeedStoryPageFeedbackView;
import com.facebook.feed.ui.footer.FriendStoryFeedbackView;
import com.facebook.feed.ui.footer.PermalinkFeedbackView;
import com.facebook.feed.ui.footer.SubStoryFeedbackView;
import com.facebook.feed.ui.itemlistfeedunits.HScrollFeedUnitView;
import com.facebook.feed.ui.itemlistfeedunits.neko.DigitalGoodFeedUnitItemView;
import com.facebook.feed.ui.location.StoryLocationViewMore;
import com.facebook.feed.ui.location.StoryLocationViewPlace;
import com.facebook.feed.ui.location.StoryLocationViewProfile;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.recyclableviewpool.IRecyclableViewFactory;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager.ViewPoolLimit;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager.ViewPoolPrefillAmount;
import com.facebook.ui.recyclableviewpool.RecyclableViewsDeclaration;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Defines what views we have in the news feed, how many of each, and how to create the views.
 */
@Singleton
public class LegacyFeedRecyclableViewsDeclaration implements RecyclableViewsDeclaration {

  /**
   * Each limit and prefill below is one shared object, not a template: every register call that
   * passes it gets the same instance, so editing a value here resizes each view type that uses it.
   * The sub-story pair is passed only for SubStoryView.
   */
  public static final ViewPoolPrefillAmount subStoryViewPrefill = new ViewPoolPrefillAmount(6, 1);
  public static final ViewPoolLimit subStoryViewLimit = new ViewPoolLimit(12, 2);

  /**
   * The attachment limit is passed by fifteen registrations below. The attachment prefill is
   * passed by those fifteen plus the three that take couponListViewLimit, so changing either value
   * reaches well beyond one view class.
   */
  public static final ViewPoolPrefillAmount attachmentViewPrefill = new ViewPoolPrefillAmount(1, 1);
  public static final ViewPoolLimit attachmentViewLimit = new ViewPoolLimit(5, 1);

  /**
   * Passed only for StoryLocationViewProfile.
   */
  public static final ViewPoolPrefillAmount profileLocationViewPrefill =
      new ViewPoolPrefillAmount(3, 1);
  public static final ViewPoolLimit profileLocationViewLimit = new ViewPoolLimit(9, 1);

  /**
   * Shared by StoryLocationViewPlace and StoryLocationViewMore, so the two location views are
   * always sized alike.
   */
  public static final ViewPoolPrefillAmount placeLocationViewPrefill =
      new ViewPoolPrefillAmount(2, 1);
  public static final ViewPoolLimit placeLocationViewLimit = new ViewPoolLimit(5, 1);

  /**
   * This limit has no prefill constant of its own; its three users (coupon, list and base
   * sub-attachment views) pair it with attachmentViewPrefill.
   */
  public static final ViewPoolLimit couponListViewLimit = new ViewPoolLimit(6, 1);

  /**
   * Used only for SubStoryFeedbackView; each of the four feedback view classes gets its own pair.
   */
  public static final ViewPoolPrefillAmount subStoryFeedbackViewPrefill =
      new ViewPoolPrefillAmount(5, 1);
  public static final ViewPoolLimit subStoryFeedbackViewLimit = new ViewPoolLimit(8, 1);

  /**
   * Used only for PermalinkFeedbackView.
   */
  public static final ViewPoolPrefillAmount permalinkFeedbackViewPrefill =
      new ViewPoolPrefillAmount(1, 1);
  public static final ViewPoolLimit permalinkFeedbackViewLimit = new ViewPoolLimit(1, 1);

  /**
   * Used only for FeedStoryPageFeedbackView.
   */
  public static final ViewPoolPrefillAmount pageFeedbackViewPrefill =
      new ViewPoolPrefillAmount(2, 1);
  public static final ViewPoolLimit pageFeedbackViewLimit = new ViewPoolLimit(2, 1);

  /**
   * Used only for FriendStoryFeedbackView.
   */
  public static final ViewPoolPrefillAmount friendFeedbackViewPrefill =
      new ViewPoolPrefillAmount(1, 1);
  public static final ViewPoolLimit friendFeedbackViewLimit = new ViewPoolLimit(2, 1);

  /**
   * Used only for PremiumVideosGalleryItemView.
   */
  public static final ViewPoolPrefillAmount premiumVideosViewPrefill =
      new ViewPoolPrefillAmount(3, 1);
  public static final ViewPoolLimit premiumVideosViewLimit = new ViewPoolLimit(3, 1);

  /**
   * Shared by DigitalGoodFeedUnitItemView and StorySubAttachmentViewMultiShare, so tuning it for
   * one also tunes the other.
   */
  public static final ViewPoolPrefillAmount digitalGoodViewPrefill =
      new ViewPoolPrefillAmount(3, 1);
  public static final ViewPoolLimit digitalGoodViewLimit = new ViewPoolLimit(3, 1);

  /**
   * unusedViewPrefill and hScrollViewPrefill are assigned this same object rather than new ones,
   * so all three names refer to one ViewPoolPrefillAmount built from (0, 0).
   */
  public static final ViewPoolPrefillAmount zeroViewPrefill = new ViewPoolPrefillAmount(0, 0);
  public static final ViewPoolPrefillAmount unusedViewPrefill = zeroViewPrefill;
  public static final ViewPoolLimit unusedViewLimit = new ViewPoolLimit(1, 1);

  /**
   * Unlike the other pairs, the sticker limit and prefill are private and cannot be read from
   * outside the class; only StoryAttachmentViewSticker uses them.
   */
  private static final ViewPoolLimit stickerViewLimit = new ViewPoolLimit(3, 1);
  private static final ViewPoolPrefillAmount stickerViewPrefill = new ViewPoolPrefillAmount(2, 0);

  public static final ViewPoolPrefillAmount hScrollViewPrefill = zeroViewPrefill;
  public static final ViewPoolLimit hScrollViewLimit = new ViewPoolLimit(2, 1);

  /**
   * Cached shared instance, written only inside the class-locked block of getInstance. It stays
   * null until the first getInstance call that passes a non-null injector.
   */
  private static LegacyFeedRecyclableViewsDeclaration instance;

  /**
   * Ignores its injector argument and calls the no-argument constructor, so the instance carries
   * no injected dependencies.
   */
  private static LegacyFeedRecyclableViewsDeclaration createInstance(InjectorLike injector) {
    return new LegacyFeedRecyclableViewsDeclaration();
  }

  /**
   * Returns the cached instance once it exists, whatever injector is passed afterwards, including
   * null. If no instance exists yet and the injector is null, nothing is created and the method
   * returns null.
   */
  public static LegacyFeedRecyclableViewsDeclaration getInstance(@Nullable InjectorLike injector) {
    // Locking on the class object makes the null check and creation one step, so two threads
    // racing on the first call cannot both construct an instance.
    synchronized (LegacyFeedRecyclableViewsDeclaration.class) {
      if (instance == null && injector != null) {
        // The current scope byte is saved before the singleton scope is entered, so the outer
        // finally can restore exactly this state afterwards.
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try {
          // The singleton is created inside the singleton scope, which is always left again.
          SingletonScope singletonScope =
              injector.getInstance(SingletonScope.class);
          // The InjectorThreadStack returned here is the token that exitScope needs to unwind this
          // entry; it must be passed back unchanged.
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            // If construction throws, instance stays null and a later call tries again. Both
            // finally blocks still run, the inner one first, so scopes unwind in the reverse order
            // of entry.
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          // Runs after the singleton scope has been exited, which puts the scope set back to the
          // state saved before entry even when creation failed.
          scopeSet.exitScope(savedState);
        }
      }
    }
    return instance;
  }

  /**
   * Lets the injector build the class directly as well as through getInstance. Since there are no
   * instance fields, an instance made either way registers identical views.
   */
  @Inject
  public LegacyFeedRecyclableViewsDeclaration() {}

  /**
   * Makes thirty-one register calls, one per view class. Each passes the class token, a limit, a
   * prefill and a factory in that order. The factory's type parameter must match the class token,
   * or the manager would be handed views of the wrong type for that pool.
   */
  @Override
  public void declareViews(RecyclableViewPoolManager viewPoolManager) {
    viewPoolManager.register(
        SubStoryView.class,
        subStoryViewLimit,
        subStoryViewPrefill,
        new IRecyclableViewFactory<SubStoryView>() {
          // Each call builds a fresh view bound to the Context it is given; the factory keeps no
          // state and never returns a shared view.
          @Override
          public SubStoryView createView(Context context) {
            return new SubStoryView(context);
          }
        });

    // Profile location views get their own pair, separate from the place and more-location views
    // that follow.
    viewPoolManager.register(
        StoryLocationViewProfile.class,
        profileLocationViewLimit,
        profileLocationViewPrefill,
        new IRecyclableViewFactory<StoryLocationViewProfile>() {
          @Override
          public StoryLocationViewProfile createView(Context context) {
            return new StoryLocationViewProfile(context);
          }
        });

    viewPoolManager.register(
        StoryLocationViewPlace.class,
        placeLocationViewLimit,
        placeLocationViewPrefill,
        new IRecyclableViewFactory<StoryLocationViewPlace>() {
          @Override
          public StoryLocationViewPlace createView(Context context) {
            return new StoryLocationViewPlace(context);
          }
        });

    // Reuses the place pair rather than a constant of its own, so this view's pool size follows
    // any change to placeLocationViewLimit or placeLocationViewPrefill.
    viewPoolManager.register(
        StoryLocationViewMore.class,
        placeLocationViewLimit,
        placeLocationViewPrefill,
        new IRecyclableViewFactory<StoryLocationViewMore>() {
          @Override
          public StoryLocationViewMore createView(Context context) {
            return new StoryLocationViewMore(context);
          }
        });

    viewPoolManager.register(
        StoryAttachmentPhotoGridView.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentPhotoGridView>() {
          @Override
          public StoryAttachmentPhotoGridView createView(Context context) {
            return new StoryAttachmentPhotoGridView(context);
          }
        });

    viewPoolManager.register(
        StoryAttachmentViewAlbum.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentViewAlbum>() {
          @Override
          public StoryAttachmentViewAlbum createView(Context context) {
            return new StoryAttachmentViewAlbum(context);
          }
        });

    viewPoolManager.register(
        StoryAttachmentViewVideoFullScreenOnly.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentViewVideoFullScreenOnly>() {
          @Override
          public StoryAttachmentViewVideoFullScreenOnly createView(Context context) {
            return new StoryAttachmentViewVideoFullScreenOnly(context);
          }
        });

    viewPoolManager.register(
        StoryAttachmentViewVideoInStorySet.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentViewVideoInStorySet>() {
          @Override
          public StoryAttachmentViewVideoInStorySet createView(Context context) {
            return new StoryAttachmentViewVideoInStorySet(context);
          }
        });

    // The one registration that takes the private sticker pair rather than the shared attachment
    // constants.
    viewPoolManager.register(
        StoryAttachmentViewSticker.class,
        stickerViewLimit,
        stickerViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentViewSticker>() {
          @Override
          public StoryAttachmentViewSticker createView(Context context) {
            return new StoryAttachmentViewSticker(context);
          }
        });

    viewPoolManager.register(
        StoryAttachmentViewInlineVideo.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentViewInlineVideo>() {
          @Override
          public StoryAttachmentViewInlineVideo createView(Context context) {
            return new StoryAttachmentViewInlineVideo(context);
          }
        });

    viewPoolManager.register(
        StoryAttachmentViewPhoto.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentViewPhoto>() {
          @Override
          public StoryAttachmentViewPhoto createView(Context context) {
            return new StoryAttachmentViewPhoto(context);
          }
        });

    viewPoolManager.register(
        StoryAttachmentViewShare.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentViewShare>() {
          @Override
          public StoryAttachmentViewShare createView(Context context) {
            return new StoryAttachmentViewShare(context);
          }
        });

    viewPoolManager.register(
        StoryAttachmentViewMultiShare.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentViewMultiShare>() {
          @Override
          public StoryAttachmentViewMultiShare createView(Context context) {
            return new StoryAttachmentViewMultiShare(context);
          }
        });

    viewPoolManager.register(
        StoryAttachmentViewYoutubeVideo.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentViewYoutubeVideo>() {
          @Override
          public StoryAttachmentViewYoutubeVideo createView(Context context) {
            return new StoryAttachmentViewYoutubeVideo(context);
          }
        });

    viewPoolManager.register(
        StoryAttachmentViewUnknown.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentViewUnknown>() {
          @Override
          public StoryAttachmentViewUnknown createView(Context context) {
            return new StoryAttachmentViewUnknown(context);
          }
        });

    // Although registered among the attachment views, this gallery item view shares the attachment
    // pair as well.
    viewPoolManager.register(
        SubStoryGalleryItemView.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<SubStoryGalleryItemView>() {
          @Override
          public SubStoryGalleryItemView createView(Context context) {
            return new SubStoryGalleryItemView(context);
          }
        });

    viewPoolManager.register(
        StoryAttachmentViewLargeImage.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentViewLargeImage>() {
          @Override
          public StoryAttachmentViewLargeImage createView(Context context) {
            return new StoryAttachmentViewLargeImage(context);
          }
        });

    viewPoolManager.register(
        StoryAttachmentViewLargeImageGallery.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentViewLargeImageGallery>() {
          @Override
          public StoryAttachmentViewLargeImageGallery createView(Context context) {
            return new StoryAttachmentViewLargeImageGallery(context);
          }
        });

    viewPoolManager.register(
        AngoraGenericAttachmentView.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<AngoraGenericAttachmentView>() {
          @Override
          public AngoraGenericAttachmentView createView(Context context) {
            return new AngoraGenericAttachmentView(context);
          }
        });

    // Coupon, list and base sub-attachment views take couponListViewLimit for their cap but still
    // share attachmentViewPrefill with the plain attachment views.
    viewPoolManager.register(
        StoryAttachmentViewCoupon.class,
        couponListViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentViewCoupon>() {
          @Override
          public StoryAttachmentViewCoupon createView(Context context) {
            return new StoryAttachmentViewCoupon(context);
          }
        });

    viewPoolManager.register(
        StoryAttachmentViewList.class,
        couponListViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StoryAttachmentViewList>() {
          @Override
          public StoryAttachmentViewList createView(Context context) {
            return new StoryAttachmentViewList(context);
          }
        });

    // Registered under the base class token itself, which gives it a pool distinct from
    // StorySubAttachmentViewMultiShare, registered later with the digital-good constants.
    viewPoolManager.register(
        StorySubAttachmentViewBase.class,
        couponListViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<StorySubAttachmentViewBase>() {
          @Override
          public StorySubAttachmentViewBase createView(Context context) {
            return new StorySubAttachmentViewBase(context);
          }
        });

    // The four feedback views each get their own limit and prefill pair, so any one can be tuned
    // without touching the others.
    viewPoolManager.register(
        SubStoryFeedbackView.class,
        subStoryFeedbackViewLimit,
        subStoryFeedbackViewPrefill,
        new IRecyclableViewFactory<SubStoryFeedbackView>() {
          @Override
          public SubStoryFeedbackView createView(Context context) {
            return new SubStoryFeedbackView(context);
          }
        });

    viewPoolManager.register(
        PermalinkFeedbackView.class,
        permalinkFeedbackViewLimit,
        permalinkFeedbackViewPrefill,
        new IRecyclableViewFactory<PermalinkFeedbackView>() {
          @Override
          public PermalinkFeedbackView createView(Context context) {
            return new PermalinkFeedbackView(context);
          }
        });

    viewPoolManager.register(
        FeedStoryPageFeedbackView.class,
        pageFeedbackViewLimit,
        pageFeedbackViewPrefill,
        new IRecyclableViewFactory<FeedStoryPageFeedbackView>() {
          @Override
          public FeedStoryPageFeedbackView createView(Context context) {
            return new FeedStoryPageFeedbackView(context);
          }
        });

    viewPoolManager.register(
        FriendStoryFeedbackView.class,
        friendFeedbackViewLimit,
        friendFeedbackViewPrefill,
        new IRecyclableViewFactory<FriendStoryFeedbackView>() {
          @Override
          public FriendStoryFeedbackView createView(Context context) {
            return new FriendStoryFeedbackView(context);
          }
        });

    // Premium gallery items get a dedicated pair, not shared with any other registration.
    viewPoolManager.register(
        PremiumVideosGalleryItemView.class,
        premiumVideosViewLimit,
        premiumVideosViewPrefill,
        new IRecyclableViewFactory<PremiumVideosGalleryItemView>() {
          @Override
          public PremiumVideosGalleryItemView createView(Context context) {
            return new PremiumVideosGalleryItemView(context);
          }
        });

    viewPoolManager.register(
        DigitalGoodFeedUnitItemView.class,
        digitalGoodViewLimit,
        digitalGoodViewPrefill,
        new IRecyclableViewFactory<DigitalGoodFeedUnitItemView>() {
          @Override
          public DigitalGoodFeedUnitItemView createView(Context context) {
            return new DigitalGoodFeedUnitItemView(context);
          }
        });

    // Borrows the digital-good pair, tying this sub-attachment's pool sizing to
    // DigitalGoodFeedUnitItemView.
    viewPoolManager.register(
        StorySubAttachmentViewMultiShare.class,
        digitalGoodViewLimit,
        digitalGoodViewPrefill,
        new IRecyclableViewFactory<StorySubAttachmentViewMultiShare>() {
          @Override
          public StorySubAttachmentViewMultiShare createView(Context context) {
            return new StorySubAttachmentViewMultiShare(context);
          }
        });

    // Uses hScrollViewPrefill, which is the shared zero-valued prefill object, together with its
    // own limit.
    viewPoolManager.register(
        HScrollFeedUnitView.class,
        hScrollViewLimit,
        hScrollViewPrefill,
        new IRecyclableViewFactory<HScrollFeedUnitView>() {
          @Override
          public HScrollFeedUnitView createView(Context context) {
            return new HScrollFeedUnitView(context);
          }
        });

    // The last registration, again using the shared attachment pair, so changing
    // attachmentViewLimit or attachmentViewPrefill resizes this pool too.
    viewPoolManager.register(
        NewsFeedAlbumImageView.class,
        attachmentViewLimit,
        attachmentViewPrefill,
        new IRecyclableViewFactory<NewsFeedAlbumImageView>() {
          @Override
          public NewsFeedAlbumImageView createView(Context context) {
            return new NewsFeedAlbumImageView(context);
          }
        });
  }
}
