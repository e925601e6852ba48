/*
 * Renders one comment row in a permalink list on top of BasePermalinkCommentView. It adds
 * long-press and touch handling on the body, an offline marker, and, for top-level comment types,
 * a reply link plus a preview of the first reply. Dependencies come from the context's FbInjector
 * in the constructor, so they are set before bindComment runs. The offline marker is inflated from
 * a stub on first use. A tooltip explaining the marker is shown until a shared preference records
 * that it has appeared.
 */
package com.facebook.feed.ui.permalink;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.drawablehierarchy.view.SimpleDrawableHierarchyView;
import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.feed.threadedcomments.ui.CommentPermalinkOnClickListener;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Optional;

import javax.inject.Inject;
import com.facebook.fbui.tooltip.Tooltip$Theme;

/**
 * View that is used to display a user comment in the Permalink.
 */
public class PermalinkCommentView extends BasePermalinkCommentView {
  private static final AnalyticsTagContext analyticsTagContext = AnalyticsTagContext.create(
      AnalyticsTag.MODULE_STORY_FEEDBACK_FLYOUT,
      PermalinkCommentView.class);

  private Tooltip offlineTooltip;
  private View offlineView;
  private View offlineStub;
  /**
   * These Optional wrappers stay null unless setupViews ran for a COMMENT_LAST or COMMENT_MIDDLE
   * type.
   */
  private Optional<ViewStub> replyBoxStub;
  private Optional<ViewStub> replyLinkStub;
  private CommentPermalinkOnClickListener commentClickListener;
  private FbSharedPreferences sharedPreferences;

  // flyout shared preferences key
  public static final PrefKey flyoutPrefKey = SharedPrefKeys.ROOT.extend("flyout_comment_view/");
  /**
   * Written as true right after the offline tooltip is shown, and read with a default of false.
   */
  public static final PrefKey offlineNuxShownKey = flyoutPrefKey.extend("has_offline_nux_shown");

  public PermalinkCommentView(Context context, BasePermalinkCommentView.ViewType viewType) {
    this(context, null, viewType);
  }

  public PermalinkCommentView(Context context, AttributeSet attrs, BasePermalinkCommentView.ViewType viewType) {
    super(context, attrs, viewType);
    // Injection runs right after the superclass constructor, so the click listener and preferences
    // are present before any binding.
    injectView(PermalinkCommentView.class, this);
  }

  @Inject
  public final void injectDependencies(
      CommentPermalinkOnClickListener permalinkOnClickListener,
      FbSharedPreferences sharedPreferences) {
    commentClickListener = permalinkOnClickListener;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public void bindComment(
      String storyFeedbackId,
      GraphQLComment comment,
      boolean showOverflow,
      boolean isOffline,
      JsonNode trackingCodes) {
    super.bindComment(storyFeedbackId,
        comment,
        showOverflow,
        isOffline,
        trackingCodes);
    // Listeners are attached on every bind, so a recycled view keeps the long-press and
    // press-reset behaviour.
    getBody().setOnLongClickListener(longClickListener);
    getBody().setOnTouchListener(touchListener);
    getBody().setLongClickable(true);

    setOfflineVisibility(isOffline);

    // Rows whose reply stubs were never looked up, such as reply rows built with REPLY_* types,
    // stop here after the base binding and the offline marker.
    if (replyLinkStub == null ||
        !replyLinkStub.isPresent() ||
        replyBoxStub == null ||
        !replyBoxStub.isPresent()) {
      return;
    }

    GraphQLFeedback feedback = getComment().getFeedback();
    TextView replyView;
    // Both stubs are hidden first, so a recycled row does not keep the previous comment's reply
    // UI.
    replyLinkStub.get().setVisibility(View.GONE);
    replyBoxStub.get().setVisibility(View.GONE);

    // The reply link appears only when the comment has feedback, the viewer can comment and
    // top-level comments exist.
    if (feedback != null && feedback.getCanViewerComment() && feedback.hasTopLevelComments()) {
      // Making a ViewStub visible inflates it the first time, which is why getView can find the
      // reply views afterwards.
      replyLinkStub.get().setVisibility(View.VISIBLE);
      replyView = (TextView) getView(R.id.ufiservices_flyout_comment_reply);
      // The shared click listener is rebound to this comment before it is attached to both the
      // link and the preview container.
      commentClickListener.bind(getComment(), getStoryFeedbackId());
      replyView.setOnClickListener(commentClickListener);

      // set reply box
      if (!feedback.getCommentList().isEmpty()) {
        // Only the first comment in the feedback list is previewed, and only if its author has a
        // name.
        GraphQLComment replyComment = feedback.getCommentList().get(0);
        if (replyComment != null && replyComment.getAuthor().getName() != null) {
          replyBoxStub.get().setVisibility(View.VISIBLE);
          SimpleDrawableHierarchyView profileImageView =
              (SimpleDrawableHierarchyView) getView(R.id.ufiservices_flyout_reply_profile_image_view);
          TextView nameTextView = (TextView) getView(R.id.ufiservices_flyout_reply_name_text_view);
          TextView replyCount = (TextView) getView(R.id.ufiservices_flyout_comment_reply_count);
          LinearLayout replyContainer = (LinearLayout) getView(R.id.ufiservices_threaded_comment);

          profileImageView.fetchImage(
              Uri.parse(replyComment.getAuthor().getProfilePicture().getUriString()), analyticsTagContext);
          nameTextView.setText(replyComment.getAuthor().getName().toString());
          // The total comment count serves as both the plural quantity and the format argument, so
          // a count of 1 picks the singular form and shows 1.
          replyCount.setText(
              getResources().getQuantityString(
                  R.plurals.ufiservices_replys,
                  feedback.getCommentCount(),
                  feedback.getCommentCount()));
          replyContainer.setOnClickListener(commentClickListener);
        }
      }
    }
  }

  /**
   * The stub is inflated only once; later binds just toggle the inflated view's visibility.
   */
  private void setOfflineVisibility(boolean showOffline) {
    if (showOffline) {
      if (offlineView == null) {
        ViewStub stub = (ViewStub) offlineStub;
        offlineView = stub.inflate();
      } else {
        offlineView.setVisibility(View.VISIBLE);
      }
      // While the preference flag is false, each offline bind shows the tooltip; the flag is
      // written right after it is shown.
      if (!isOfflineNuxShown()) {
        showOfflineTooltip();
      }
    } else if (offlineView != null) {
      offlineView.setVisibility(View.GONE);
    }
  }

  private boolean isOfflineNuxShown() {
    return sharedPreferences.getBoolean(offlineNuxShownKey, false);
  }

  private void showOfflineTooltip() {
    offlineTooltip = new Tooltip(getContext());
    offlineTooltip.setTheme(Tooltip$Theme.BLACK);
    // The tooltip hides itself after 5000 milliseconds and sits below the offline marker.
    offlineTooltip.setAutoHideDelay(5000);
    offlineTooltip.setPosition(PopoverWindow.Position.BELOW);
    offlineTooltip.setDescription(
        getResources().getString(R.string.ufiservies_comment_will_upload_when_internet_restored));

    offlineTooltip.showAt(offlineView);
    sharedPreferences.edit().putBoolean(offlineNuxShownKey, true).commit();
  }

  @Override
  public void setupViews(Context context, BasePermalinkCommentView.ViewType viewType) {
    super.setupViews(context, viewType);
    // Reply stubs are looked up once, and only for top-level comment types.
    if (this.viewType == BasePermalinkCommentView.ViewType.COMMENT_LAST ||
        this.viewType == BasePermalinkCommentView.ViewType.COMMENT_MIDDLE) {
      if (replyBoxStub == null) {
        replyBoxStub = getOptionalView(R.id.comment_reply_box_stub);
      }

      if (replyLinkStub == null) {
        replyLinkStub = getOptionalView(R.id.comment_reply_link_stub);
      }
    }
    // The offline stub is looked up for every type, so setOfflineVisibility can inflate it on any
    // row.
    offlineStub = getView(R.id.ufiservices_flyout_comment_offline);
  }

  @Override
  protected OnClickListener getLikeCommentClickListener() {
    return likeClickListener;
  }

  private final OnClickListener likeClickListener = new OnClickListener() {
    @Override
    public void onClick(View view) {
      // A tap posts a like event only when the viewer may like the comment; otherwise it does
      // nothing.
      if (getComment().canViewerLike()) {
        postEvent(new UfiEvents.CommentLikeClickedEvent(
            getStoryFeedbackId(),
            getComment()));
      }
    }
  };

  private final OnLongClickListener longClickListener = new OnLongClickListener() {
    @Override
    public boolean onLongClick(View v) {
      // A long press highlights the container and forwards it as a click on the body. Returning
      // true consumes the long click.
      if (commentContainer != null) {
        commentContainer.setPressed(true);
        getBody().performClick();
      }
      return true;
    }
  };

  private final OnTouchListener touchListener = new OnTouchListener() {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
          // On release or cancel, pressed state is cleared from this view and from the container.
          // Returning false lets the body still handle the touch.
          if (PermalinkCommentView.this.isPressed()) {
            setPressed(false);
          }
          if (commentContainer != null && commentContainer.isPressed()) {
            commentContainer.setPressed(false);
          }
          break;
      }
      return false;
    }
  };

  private static <T extends View> void injectView(Class<T> clazz, T view) {
    injectViewWithContext(clazz, view, view.getContext());
  }

  private static void injectViewWithContext(
      Class clazz,
      Object view,
      Context context) {
    // Resolves the click listener and preferences from the injector of the view's context and
    // hands them to injectDependencies.
    FbInjector injector = FbInjector.get(context);

    ((PermalinkCommentView) view).injectDependencies(
        CommentPermalinkOnClickListener.fromInjector(injector),
        injector.getInstance(FbSharedPreferences.class));
  }
}
