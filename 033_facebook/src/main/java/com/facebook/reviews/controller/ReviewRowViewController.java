/*
 * Binds a review row view to one page review and connects each interactive part of the row to an
 * action. bind fills the view through the row binder, then attaches listeners for the creator's
 * profile, like text, comment text, like and comment icons, main content and secondary action;
 * each listener captures the review and page id and calls back into this controller. The secondary
 * action opens either an owner menu (edit, or delete after confirmation) or a report menu,
 * depending on whether the logged-in user created the review. After a like update, only the row's
 * feedback part and its like text listener are bound again.
 */
package com.facebook.reviews.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;
import com.facebook.reviews.binder.ReviewRowViewBinder;
import com.facebook.reviews.handler.DeleteReviewHandler;
import com.facebook.reviews.handler.LikeReviewClickHandler;
import com.facebook.reviews.handler.LikeReviewClickHandlerProvider;
import com.facebook.reviews.intent.ReviewsListComposerLauncherAndHandler;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.ui.ReviewRowView;
import com.facebook.ufiservices.flyout.FlyoutAnimationHandler;
import com.google.common.base.Strings;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class ReviewRowViewController {
  /**
   * Package-visible so the delete confirmation listener can reach it. It is held as a Lazy, so the
   * handler is requested only when a delete is confirmed.
   */
  final Lazy<DeleteReviewHandler> deleteReviewHandler;
  private final FbErrorReporter errorReporter;
  private final FbUriIntentHandler uriIntentHandler;
  private final FlyoutAnimationHandler flyoutAnimationHandler;
  private final LikeReviewClickHandlerProvider likeReviewClickHandlerProvider;
  /**
   * Gives the logged-in user id on each get(). onMoreClicked compares it with the review's creator
   * to choose between the owner menu and the report menu.
   */
  private final Provider<String> loggedInUserIdProvider;
  /**
   * Writes review data into the row: bind uses the full bind, and refreshReview rewrites only the
   * feedback part.
   */
  private final ReviewRowViewBinder reviewRowViewBinder;
  private final ReviewsListComposerLauncherAndHandler composerLauncherAndHandler;
  private final SecureContextHelper secureContextHelper;
  private final ViewPermalinkIntentFactory viewPermalinkIntentFactory;

  /**
   * Builds a controller from the injector's instances. getInstance calls this every time, so each
   * call returns a new controller and nothing is cached here.
   */
  private static ReviewRowViewController createInstance(InjectorLike injector) {
    return new ReviewRowViewController(
        FbErrorReporterImpl.getInstance(injector),
        FbUriIntentHandler.getInstance(injector),
        FlyoutAnimationHandler.getInstance(injector),
        DeleteReviewHandler.getLazy(injector),
        injector.getInstance(LikeReviewClickHandlerProvider.class),
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector),
        ReviewRowViewBinder.getInstance(injector),
        ReviewsListComposerLauncherAndHandler.getInstance(injector),
        DefaultSecureContextHelper.getInstance(injector),
        ViewPermalinkIntentFactory.getInstance(injector));
  }

  public static ReviewRowViewController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * Static entry points that let the listener classes reach this controller's private methods.
   * Each one forwards its arguments unchanged to a single private method.
   */
  static void access$600(
      ReviewRowViewController controller,
      Context context,
      ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields feedbackFields) {
    controller.openReportPage(context, feedbackFields);
  }

  static void access$700(
      ReviewRowViewController controller,
      Context context,
      ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      String pageId) {
    controller.openCreatorProfile(context, reviewWithFeedback, pageId);
  }

  static void access$1000(
      ReviewRowViewController controller,
      View view,
      ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      String pageId) {
    controller.showFeedbackFlyout(view, reviewWithFeedback, pageId);
  }

  static void access$1100(
      ReviewRowViewController controller,
      View view,
      ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      String pageId,
      String pageName,
      CurationSurface curationSurface,
      AnalyticsTag analyticsTag) {
    controller.onMoreClicked(view, reviewWithFeedback, pageId, pageName, curationSurface, analyticsTag);
  }

  static void access$1300(
      ReviewRowViewController controller,
      Context context,
      ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      String pageId) {
    controller.openPermalink(context, reviewWithFeedback, pageId);
  }

  static void access$1400(
      ReviewRowViewController controller,
      View view,
      ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      String pageId) {
    controller.showFeedbackFlyoutForRefresh(view, reviewWithFeedback, pageId);
  }

  @Inject
  public ReviewRowViewController(
      FbErrorReporter errorReporter,
      FbUriIntentHandler uriIntentHandler,
      FlyoutAnimationHandler flyoutAnimationHandler,
      Lazy<DeleteReviewHandler> deleteReviewHandler,
      LikeReviewClickHandlerProvider likeReviewClickHandlerProvider,
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      ReviewRowViewBinder reviewRowViewBinder,
      ReviewsListComposerLauncherAndHandler composerLauncherAndHandler,
      SecureContextHelper secureContextHelper,
      ViewPermalinkIntentFactory viewPermalinkIntentFactory) {
    this.deleteReviewHandler = deleteReviewHandler;
    this.errorReporter = errorReporter;
    this.uriIntentHandler = uriIntentHandler;
    this.flyoutAnimationHandler = flyoutAnimationHandler;
    this.likeReviewClickHandlerProvider = likeReviewClickHandlerProvider;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.reviewRowViewBinder = reviewRowViewBinder;
    this.composerLauncherAndHandler = composerLauncherAndHandler;
    this.secureContextHelper = secureContextHelper;
    this.viewPermalinkIntentFactory = viewPermalinkIntentFactory;
  }

  /**
   * Binds in a fixed order: the view content first, then the listeners. Every listener is created
   * anew on each call, so the listeners hold the review passed to this call. pageName,
   * curationSurface and analyticsTag reach only the secondary action listener.
   */
  public void bind(
      ReviewRowView reviewRowView,
      ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      final String pageId,
      String pageName,
      CurationSurface curationSurface,
      AnalyticsTag analyticsTag) {
    reviewRowViewBinder.bind(reviewRowView, reviewWithFeedback);
    bindProfileListeners(reviewRowView, reviewWithFeedback, pageId);
    bindLikeTextListener(reviewRowView, reviewWithFeedback, pageId);
    bindCommentTextListener(reviewRowView, reviewWithFeedback, pageId);
    bindLikeAndCommentIconListeners(reviewRowView, reviewWithFeedback, pageId);
    bindMainContentListener(reviewRowView, reviewWithFeedback, pageId);
    bindSecondaryActionListener(
        reviewRowView,
        reviewWithFeedback,
        pageId,
        pageName,
        curationSurface,
        analyticsTag);
  }

  /**
   * One listener serves both the profile picture and the creator name, so tapping either opens the
   * same profile.
   */
  private void bindProfileListeners(
      ReviewRowView reviewRowView,
      final ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      final String pageId) {
    View.OnClickListener profileListener =
        new ReviewRowViewController$1(this, reviewWithFeedback, pageId);
    reviewRowView.setProfilePictureOnClickListener(profileListener);
    reviewRowView.setCreatorNameOnClickListener(profileListener);
  }

  /**
   * Creates a new like handler for each call, whose update callback redraws this same row. The
   * handler and the review go into the listener set on the like text. refreshReview calls this
   * again so that the listener holds the updated review.
   */
  private void bindLikeTextListener(
      final ReviewRowView reviewRowView,
      ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      final String pageId) {
    LikeReviewClickHandler like = likeReviewClickHandlerProvider.create(
        new ReviewRowViewController$2(this, reviewRowView, pageId));
    reviewRowView.setLikeTextOnClickListener(new ReviewRowViewController$3(
        this,
        like,
        reviewWithFeedback));
  }

  private void bindCommentTextListener(
      ReviewRowView reviewRowView,
      final ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      final String pageId) {
    View.OnClickListener commentListener =
        new ReviewRowViewController$4(this, reviewWithFeedback, pageId);

    reviewRowView.setCommentTextOnClickListener(commentListener);
  }

  /**
   * Both icons share one listener that shows the feedback flyout through the refresh variant,
   * while the comment text uses showFeedbackFlyout.
   */
  private void bindLikeAndCommentIconListeners(
      ReviewRowView reviewRowView,
      final ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      final String pageId) {
    View.OnClickListener likeAndCommentIconListener =
        new ReviewRowViewController$5(this, reviewWithFeedback, pageId);

    reviewRowView.setLikeIconOnClickListener(likeAndCommentIconListener);
    reviewRowView.setCommentIconOnClickListener(likeAndCommentIconListener);
  }

  private void bindSecondaryActionListener(
      ReviewRowView reviewRowView,
      final ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      final String pageId,
      final String pageName,
      final CurationSurface curationSurface,
      final AnalyticsTag analyticsTag) {
    reviewRowView.setSecondaryActionViewOnClickListener(new ReviewRowViewController$6(
        this, reviewWithFeedback, pageId, pageName, curationSurface, analyticsTag));
  }

  private void bindMainContentListener(
      ReviewRowView reviewRowView,
      final ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      final String pageId) {
    View.OnClickListener mainContentListener =
        new ReviewRowViewController$7(this, reviewWithFeedback, pageId);

    reviewRowView.setReviewMainContentOnClickListener(mainContentListener);
  }

  /**
   * Fills the profile link template with the creator id and opens it through the URI handler. When
   * the review has no creator, or the creator id is null or empty, the click does nothing.
   */
  private void openCreatorProfile(Context context, ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      String pageId) {
    String userId = getCreatorId(reviewWithFeedback);
    if (!Strings.isNullOrEmpty(userId)) {
      String uri = StringLocaleUtil.format(FBLinks.PROFILE, userId);
      uriIntentHandler.open(context, uri);
    }
  }

  /**
   * Called from the like update callback, on both success and failure, with the review the like
   * handler returns. It redraws only the feedback part of the row and leaves the author and
   * content as they were.
   */
  final void refreshReview(
      ReviewRowView reviewRowView,
      ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      String pageId) {
    // Update the contents of the row from the feedback
    reviewRowViewBinder.bindFeedback(reviewRowView, reviewWithFeedback.getFeedback());

    // Update the click listeners to reflect the latest feedback.
    bindLikeTextListener(reviewRowView, reviewWithFeedback, pageId);
  }

  /**
   * Opens the review's story permalink. The guard treats a null story and a null or empty story id
   * alike: it files a soft error naming this class and the review id, then returns without
   * starting an activity.
   */
  private void openPermalink(Context context, ReviewFragmentsInterfaces$ReviewWithFeedback review, String pageId) {
    if (review.getStory() == null || Strings.isNullOrEmpty(review.getStory().getId())) {
      errorReporter.softReport(
          ReviewRowViewController.class.getSimpleName(),
          "Missing story information to open permalink for review " + review.getId());
      return;
    }

    // The params carry the story id, with null as the second value. The resulting intent is
    // started through the secure context helper.
    PermalinkStoryIdParams params = new PermalinkStoryIdParams(
        review.getStory().getId(), null);
    Intent intent = viewPermalinkIntentFactory.createIntent(params);
    secureContextHelper.startFacebookActivity(intent, context);
  }

  /**
   * Shows the flyout for the nested GraphQL feedback of the review. When the review has no
   * feedback object, the click is ignored.
   */
  private void showFeedbackFlyout(View view, ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback, String pageId) {
     if (reviewWithFeedback.getFeedback() != null) {
       showFlyout(view, reviewWithFeedback.getFeedback().getFeedback());
     }
   }

  /**
   * Called from the like and comment icons. It does the same null check and opens the same flyout
   * as showFeedbackFlyout.
   */
  private void showFeedbackFlyoutForRefresh(
      View view,
      ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      String pageId) {
     if (reviewWithFeedback.getFeedback() != null) {
       showFlyout(view, reviewWithFeedback.getFeedback().getFeedback());
     }
   }

   /**
    * Always tags the flyout with the page module tag, whatever analytics tag the row was bound
    * with. The two nulls and the two false flags are the same for every caller.
    */
   private void showFlyout(View view, GraphQLFeedback feedbackGraphQL) {
    flyoutAnimationHandler.showFeedback(
         view.getContext(),
         feedbackGraphQL,
         null,
         null,
         false,
         false,
         AnalyticsTag.MODULE_PAGE);
   }

  /**
   * Chooses the menu for the secondary action. If the review has no creator, getCreatorId gives
   * null and String.equals returns false, so the report path is taken. A user who is not the
   * creator sees the report menu only when the review has feedback; otherwise the click does
   * nothing.
   */
  private void onMoreClicked(
      View view,
      ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      String pageId,
      String pageName,
      CurationSurface curationSurface,
      AnalyticsTag analyticsTag) {
    if (loggedInUserIdProvider.get().equals(getCreatorId(reviewWithFeedback))) {
      showOwnerMenu(view, reviewWithFeedback, pageId, pageName, curationSurface, analyticsTag);
    } else if (reviewWithFeedback.getFeedback() != null) {
      showReportMenu(view, reviewWithFeedback.getFeedback());
    }
  }

  /**
   * Builds a popover with a single report item, anchored at the clicked view and built from that
   * view's context. The item's listener captures the view and the feedback fields.
   */
  private void showReportMenu(
      View view,
      final ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields feedbackFields) {
    Context context = view.getContext();
    PopoverMenuWindow popoverMenu = new PopoverMenuWindow(context);
    popoverMenu.getMenu().add(context.getString(R.string.review_report))
        .setOnMenuItemClickListener(new ReviewRowViewController$8(this, view, feedbackFields));
    popoverMenu.show(view);
  }

  /**
   * Fills the report link template with three values in order: the feedback summary, the
   * don't-like action type and the fixed value "page_review". The result is opened through the URI
   * handler.
   */
  private void openReportPage(Context context, ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields feedbackFields) {
    String uri = StringLocaleUtil.format(FBLinks.TRUST_AFRO_REPORTABLE_TOKEN,
        feedbackFields.getSummary(),
        GraphQLNegativeFeedbackActionType.DONT_LIKE,
        "page_review");
    uriIntentHandler.open(context, uri);
  }

  /**
   * Edit is added before delete, which sets their order in the popover. The menu is built from the
   * clicked view's context and shown anchored to that view.
   */
  private void showOwnerMenu(
      View view,
      ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      String pageId,
      String pageName,
      CurationSurface curationSurface,
      AnalyticsTag analyticsTag) {
    Context context = view.getContext();
    PopoverMenuWindow popoverMenu = new PopoverMenuWindow(context);
    addEditItem(popoverMenu, context, reviewWithFeedback, pageId, pageName, curationSurface);
    addDeleteItem(popoverMenu, context, reviewWithFeedback, pageId, curationSurface, analyticsTag);
    popoverMenu.show(view);
  }

  private void addEditItem(
      PopoverMenuWindow popoverMenu,
      final Context context,
      final ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      final String pageId,
      final String pageName,
      final CurationSurface curationSurface) {
    popoverMenu.getMenu().add(context.getString(R.string.review_edit_prompt))
        .setOnMenuItemClickListener(
            new ReviewRowViewController$9(
                this, context, reviewWithFeedback, pageId, pageName, curationSurface));
  }

  /**
   * The delete item only opens the confirmation dialog. The review object is not passed on,
   * because the delete parameters are built from the page id.
   */
  private void addDeleteItem(
      PopoverMenuWindow popoverMenu,
      final Context context,
      ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      final String pageId,
      final CurationSurface curationSurface,
      final AnalyticsTag analyticsTag) {
    popoverMenu.getMenu().add(context.getString(R.string.dialog_delete))
        .setOnMenuItemClickListener(
            new ReviewRowViewController$10(this, context, pageId, curationSurface, analyticsTag));
  }

  /**
   * Starts the edit composer for the review. context must be an Activity, or the cast throws
   * ClassCastException, and curationSurface must be non-null because toString is called on it. The
   * mechanism is always the edit menu. 1759 is passed as given, the same value the inline rating
   * launch uses.
   */
  final void launchEditComposer(
      Context context,
      ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      String pageId,
      String pageName,
      CurationSurface curationSurface) {
    composerLauncherAndHandler.launchEditReviewComposer(
        reviewWithFeedback,
        pageId,
        pageName,
        1759,
        (Activity) context,
        ComposerSourceType.REVIEWS_LIST,
        curationSurface.toString(),
        CurationMechanism.EDIT_MENU.toString());
  }

  /**
   * Only the positive delete button starts the deletion. The cancel button has no listener
   * attached, so choosing it deletes nothing.
   */
  final void confirmDelete(
      final Context context,
      final String pageId,
      final CurationSurface curationSurface,
      final AnalyticsTag analyticsTag) {
    DialogInterface.OnClickListener listener =
        new ReviewRowViewController$11(this, context, pageId, curationSurface, analyticsTag);
    new AlertDialog.Builder(context)
        .setMessage(context.getString(R.string.review_delete_confirm))
        .setPositiveButton(R.string.dialog_delete, listener)
        .setNegativeButton(R.string.dialog_cancel, null)
        .show();
  }

  /**
   * Returns null when the review has no creator. Callers then open no profile and do not treat the
   * user as the owner.
   */
  @Nullable
  private String getCreatorId(@Nonnull ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback) {
    return reviewWithFeedback.getCreator() == null ? null : reviewWithFeedback.getCreator().getId();
  }
}
