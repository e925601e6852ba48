/*
 * Shows a gallery item's caption, like and comment buttons, like/comment counters, an optional
 * owner, time and privacy block, and an overflow menu. Each constructor injects dependencies,
 * inflates the layout, wires the three button listeners and starts the view hidden. bindMetadata
 * is then called for each metadata update: it compares the new metadata with the previous one held
 * in mediaMetadata, updates only the parts that differ, and then stores the new value.
 * setShowAttribution must be called while nothing is bound, and reset clears the bound metadata so
 * the next bind treats everything as new.
 */
package com.facebook.photos.mediagallery.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.inject.FbInjector;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ufiservices.analytics.UFIServicesAnalyticsEventBuilder;
import com.facebook.ufiservices.flyout.animation.IFlyoutAnimationHandler;
import com.facebook.ui.compat.fbrelativelayout.FbRelativeLayout;
import com.facebook.ui.dialogs.DialogContext;
import com.facebook.widget.PhotoButton;
import com.facebook.widget.PhotoToggleButton;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class MediaGalleryFooterView extends FbRelativeLayout {
  static final String TAG = MediaGalleryFooterView.class.getSimpleName();
  /**
   * Compared with Build.VERSION.SDK_INT in shouldShowMenuButton. At API 10 or lower the menu
   * button is not shown. From 11 to 13 it is shown. From 14 on it is shown only when the device
   * has no permanent menu key.
   */
  private static final int MENU_BUTTON_BACKCOMPAT_THRESHOLD = 10;
  private static final int MENU_BUTTON_BACKCOMPAT_THRESHOLD2 = 14;

  @Inject FeedbackGraphQLGenerator feedbackGraphQLGenerator;
  @Inject @ForUiThread ExecutorService uiExecutor;
  @Inject IFlyoutAnimationHandler flyoutAnimationHandler;
  @Inject MediaGalleryMenuOptions menuOptions;
  @Inject MediaGalleryAttributionControllerProvider attributionControllerProvider;
  @Inject AnalyticsLogger analyticsLogger;
  @Inject UFIServicesAnalyticsEventBuilder analyticsEventBuilder;
  @Inject Provider<GraphQLActorCache> actorCacheProvider;

  private FbTextView ownerNameView;
  private FbTextView captionView;
  private LinearLayout timeAndPrivacyContainer;
  private FbTextView timestampView;
  private ImageView privacyIcon;
  PhotoToggleButton likeButton;
  private PhotoButton commentButton;
  private FbTextView countersView;
  private PhotoButton menuButton;
  private MediaGalleryAttributionController attributionController;

  /**
   * Holds the last metadata that had feedback. It is null before the first bind and after reset,
   * which makes bindMetadata treat every field as changed. The like, comment and menu listeners
   * also read it when they fire.
   */
  PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata;

  /**
   * Read only by bindMetadata. setShowAttribution accepts a change only while mediaMetadata is
   * null.
   */
  private boolean showAttribution = false;

  public MediaGalleryFooterView(Context context) {
    super(context);
    init();
  }

  public MediaGalleryFooterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public MediaGalleryFooterView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * Injection runs first because the listeners and bindMetadata rely on the injected fields.
   */
  private void init() {
    FbInjector.inject(MediaGalleryFooterView.class, this);

    LayoutInflater.from(getContext()).inflate(R.layout.media_gallery_footer, this);
    captionView = (FbTextView) findViewById(R.id.media_gallery_footer_caption);
    timeAndPrivacyContainer =
        (LinearLayout) findViewById(R.id.media_gallery_time_and_privacy_container);

    likeButton = (PhotoToggleButton) findViewById(R.id.media_gallery_footer_like_button);
    commentButton = (PhotoButton) findViewById(R.id.media_gallery_footer_comment_button);
    countersView = (FbTextView) findViewById(R.id.media_gallery_footer_counters);
    menuButton = (PhotoButton) findViewById(R.id.media_gallery_footer_menu_button);

    setBackgroundResource(R.drawable.photo_gradient);
    likeButton.setOnCheckedChangeListener(createLikeListener());
    commentButton.setOnClickListener(createCommentListener());
    menuButton.setOnClickListener(createMenuListener());
    // This is the only place the menu button's visibility is set. When the check fails, the button
    // keeps the visibility given by the layout.
    if (shouldShowMenuButton()) {
      menuButton.setVisibility(View.VISIBLE);
    }
    // The footer starts INVISIBLE, which keeps its layout space, until bindMetadata receives
    // metadata with feedback.
    setVisibility(View.INVISIBLE);
  }

  public void bindMetadata(PhotosMetadataGraphQLInterfaces$MediaMetadata metadata) {
    Preconditions.checkNotNull(metadata);
    // Metadata without feedback hides the footer but leaves mediaMetadata unchanged. The next
    // successful bind therefore still diffs against the older metadata.
    if (!hasMetadata(metadata)) {
      setVisibility(View.INVISIBLE);
      return;
    }

    if (getVisibility() != View.VISIBLE) {
      setVisibility(View.VISIBLE);
    }

    Preconditions.checkNotNull(metadata.getFeedback());

    boolean isNewMedia = mediaMetadata == null;


    // Each block below runs for new media, or when its own field differs from the previous bind.
    // For example, a refresh that only flips doesViewerLike touches just the like button's checked
    // state.
    if (isNewMedia || (mediaMetadata.getFeedback().canViewerLike() != metadata.getFeedback().canViewerLike())) {
      likeButton.setVisibility(metadata.getFeedback().canViewerLike() ? View.VISIBLE : View.GONE);
    }

    if (isNewMedia || (mediaMetadata.getFeedback().doesViewerLike() != metadata.getFeedback().doesViewerLike())) {
      likeButton.setChecked(metadata.getFeedback().doesViewerLike());
    }

    if (isNewMedia || (mediaMetadata.getFeedback().canViewerComment() != metadata.getFeedback().canViewerComment())) {
      commentButton.setVisibility(metadata.getFeedback().canViewerComment() ? View.VISIBLE : View.GONE);
    }

    // The counters are rebuilt when either count changes, because both counts share one text view.
    if (isNewMedia ||
        getLikeCount(mediaMetadata) != getLikeCount(metadata) ||
        getCommentCount(mediaMetadata) != getCommentCount(metadata)) {
      countersView.setText(buildCountersText(metadata));
    }

    if (isNewMedia || !Objects.equal(getCaption(mediaMetadata), getCaption(metadata))) {
      String caption = getCaption(metadata);
      captionView.setText(caption);
      captionView.setVisibility(Strings.isNullOrEmpty(caption) ? View.GONE : View.VISIBLE);
    }

    // The attribution controller and its views are created lazily on the first bind with
    // attribution on. update receives the previous metadata, which is null for new media, together
    // with the new metadata.
    if (showAttribution) {
      if (attributionController == null) {
        initAttributionViews();
      }

      attributionController.update(mediaMetadata, metadata);
    }

    // Stored last, so that every comparison above sees the previously bound value.
    mediaMetadata = metadata;
  }

  public void prepareMenu(Menu menu) {
    menuOptions.prepareMenu(getContext(), menu, mediaMetadata);
  }

  public void setShowAttribution(boolean showAttribution) {
    // Throws IllegalStateException while metadata is bound. Call it after construction or after
    // reset.
    Preconditions.checkState(mediaMetadata == null);
    this.showAttribution = showAttribution;
  }

  /**
   * Hides the footer with GONE, whereas init uses INVISIBLE. Clearing mediaMetadata makes the next
   * bind rebuild every field. The attribution controller is kept, so its views are not looked up
   * again.
   */
  public void reset() {
    if (attributionController != null) {
      attributionController.clear();
    }

    menuOptions.cancelPendingTasks();
    setVisibility(View.GONE);
    mediaMetadata = null;
  }

  private boolean hasMetadata(PhotosMetadataGraphQLInterfaces$MediaMetadata metadata) {
    // Throws NullPointerException for null metadata. Returns true only when feedback is present.
    return Preconditions.checkNotNull(metadata).getFeedback() != null;
  }

  private int getLikeCount(PhotosMetadataGraphQLInterfaces$MediaMetadata metadata) {
    return metadata.getFeedback().getLikers() != null ?
        metadata.getFeedback().getLikers().getCount() : 0;
  }

  /**
   * Prefers the comments count, falls back to the top-level comments count, and returns 0 when
   * neither is present.
   */
  private int getCommentCount(PhotosMetadataGraphQLInterfaces$MediaMetadata metadata) {
    return metadata.getFeedback().getComments() != null ? metadata.getFeedback().getComments().getCount()
        : metadata.getFeedback().getTopLevelComments() != null ? metadata.getFeedback().getTopLevelComments().getCount()
        : 0;
  }

  @Nullable
  private String getCaption(PhotosMetadataGraphQLInterfaces$MediaMetadata metadata) {
    return metadata.getMessage() != null ? metadata.getMessage().getText() : null;
  }

  /**
   * Each nonzero count is turned into a plural resource string, with the count as the format
   * argument. For example, 3 likes and 0 comments gives only the likes string. 3 likes and 2
   * comments gives the likes string, a newline, then the comments string. Zero for both gives an
   * empty string.
   */
  private CharSequence buildCountersText(
      PhotosMetadataGraphQLInterfaces$MediaMetadata metadata) {
    final int likeCount = getLikeCount(metadata);
    final int commentCount = getCommentCount(metadata);

    final String likeString = likeCount == 0 ? "" :
        getResources().getQuantityString(R.plurals.photo_num_likes, likeCount, likeCount);
    final String commentString = commentCount == 0 ? "" :
        getResources().getQuantityString(R.plurals.photo_num_comments, commentCount, commentCount);

    String counters = null;

    if (likeCount == 0 && commentCount == 0) {
      counters = "";
    } else if (likeCount != 0 && commentCount != 0) {
      counters = StringLocaleUtil.format("%s\n%s", likeString, commentString);
    } else if (likeCount != 0) {
      counters = likeString;
    } else if (commentCount != 0) {
      counters = commentString;
    }

    return counters;
  }

  /**
   * Called once, from bindMetadata, when attribution is on and no controller exists yet. It also
   * makes the owner name and the time/privacy container visible.
   */
  private void initAttributionViews() {
    ownerNameView = (FbTextView) findViewById(R.id.media_gallery_owner_name);
    timestampView = (FbTextView) findViewById(R.id.media_gallery_timestamp);
    privacyIcon = (ImageView) findViewById(R.id.media_gallery_privacy_icon);

    attributionController = attributionControllerProvider.create(
        ownerNameView,
        timestampView,
        privacyIcon);
    ownerNameView.setVisibility(View.VISIBLE);
    timeAndPrivacyContainer.setVisibility(View.VISIBLE);
  }

  private PhotoToggleButton.OnCheckedChangeListener createLikeListener() {
    return new PhotoToggleButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(PhotoToggleButton button, boolean isChecked) {
        // A like toggle before any metadata is bound throws here.
        Preconditions.checkNotNull(mediaMetadata);
        ListenableFuture<OperationResult> future =
            feedbackGraphQLGenerator.togglePostLike(
                TogglePostLikeParams.newBuilder()
                    .setPostId(mediaMetadata.getFeedback().getPostId())
                    .setTargetId(mediaMetadata.getFeedback().getTargetId())
                    .setActor(actorCacheProvider.get().getCurrentActor())
                    .setIsLiked(isChecked)
                    .setMediaId(mediaMetadata.getId())
                    .build());

        // Captures the metadata at toggle time, so the callbacks log and compare the media that
        // was actually liked, even if another item has been bound by the time the future
        // completes.
        final PhotosMetadataGraphQLInterfaces$MediaMetadata metadata = mediaMetadata;
        // The callbacks run on the UI executor, so the failure path can touch likeButton safely on
        // the UI thread.
        Futures.addCallback(future, new FutureCallback<OperationResult>() {
                    @Override
                    public void onSuccess(OperationResult result) {
                      BLog.debug(TAG, "toggleLike success for media %s", metadata.getId());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                      BLog.debug(TAG, e, "toggleLike failure for media %s", metadata.getId());
                      // Restore the like state only if the same media is still shown
                      if (mediaMetadata != null
                          && Objects.equal(metadata.getId(), mediaMetadata.getId())) {
                        // The bound metadata's doesViewerLike comes from the last bind, not from
                        // the user's toggle. Setting it back undoes the failed toggle.
                        likeButton.setChecked(mediaMetadata.getFeedback().doesViewerLike());
                      }
                    }
                  }, uiExecutor);
      }
    };
  }

  private View.OnClickListener createCommentListener() {
    return new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Anchors the flyout at the horizontal centre of the button's top edge, in screen
        // coordinates. For example, a button at x=100 with width 60 gives x=130.
        final Point commentWindowLocation =
            new Point(location[0] + view.getWidth() / 2, location[1]);
        // Only the feedback id is copied into the object handed to the flyout and the analytics
        // event.
        GraphQLFeedback feedback =
            new GraphQLFeedback$Builder().setId(mediaMetadata.getFeedback().getId()).build();
        // getBaseContext unwraps a DialogContext, so the flyout receives the underlying context.
        flyoutAnimationHandler.showFeedbackFlyout(
            getBaseContext(),
            feedback,
            null,
            commentWindowLocation,
            false,
            false,
            AnalyticsTag.MODULE_PHOTO_GALLERY);

        // The reported flag is true only when the media has a creation story with a non-null id.
        boolean isVault = mediaMetadata.getCreationStory() != null
            && mediaMetadata.getCreationStory().getId() != null;
        analyticsLogger.reportEvent(
            analyticsEventBuilder.buildFlyoutEvent(
                isVault,
                mediaMetadata.getId(),
                feedback.getId(),
                null,
                null,
                AnalyticsTag.MODULE_PHOTO_GALLERY));
      }
    };
  }

  private View.OnClickListener createMenuListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Creates a new popover on each click and fills it from the currently bound metadata. It
        // uses the same menuOptions as prepareMenu.
        PopoverMenuWindow popoverMenu = new PopoverMenuWindow(getContext());
        menuOptions.prepareMenu(getContext(), popoverMenu.getMenu(), mediaMetadata);
        popoverMenu.show(view);
      }
    };
  }

  @TargetApi(14)
  private boolean shouldShowMenuButton() {
    if (Build.VERSION.SDK_INT <= MENU_BUTTON_BACKCOMPAT_THRESHOLD) {
      return false;
    } else if (Build.VERSION.SDK_INT < MENU_BUTTON_BACKCOMPAT_THRESHOLD2) {
      return true;
    }

    // This line is reached only at API 14 or above, which matches the TargetApi annotation on
    // hasPermanentMenuKey_14.
    return !hasPermanentMenuKey_14(); // this method is TargetApi(14)
  }

  @TargetApi(14)
  private boolean hasPermanentMenuKey_14() {
    return ViewConfiguration.get(getContext()).hasPermanentMenuKey();
  }

  /**
   * Returns the base Context if this view's Context is a DialogContext,
   * otherwise the view's own Context.
   */
  final Context getBaseContext() {
    Context context = getContext();
    return DialogContext.isDialogContext(context)
        ? ((DialogContext) context).getBaseContext()
        : context;
  }
}
