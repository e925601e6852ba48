package com.facebook.ufiservices.flyout.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.inject.FbInjector;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.images.UrlImage;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Optional;

import javax.annotation.Nullable;

/**
 * One comment in a feedback flyout: the author's picture and name, the text, and a line that
 * says when the comment was reported or is waiting for the network. Subclasses give their own
 * layout (with the same ids) and may show the comment's attachments.
 */
public class FlyoutCommentView extends CustomLinearLayout {
  protected final FlyoutEventBus eventBus;
  @Nullable protected final UFIFlyoutFragment$FlyoutType flyoutType;
  @Nullable protected GraphQLComment comment;
  @Nullable protected JsonNode trackingCodes;

  public FlyoutCommentView(Context context, UFIFlyoutFragment$FlyoutType flyoutType) {
    this(context, null, 0, flyoutType);
  }

  public FlyoutCommentView(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, null);
  }

  private FlyoutCommentView(
      Context context,
      @Nullable AttributeSet attrs,
      int defStyle,
      @Nullable UFIFlyoutFragment$FlyoutType flyoutType) {
    super(context, attrs, defStyle);
    this.flyoutType = flyoutType;
    this.eventBus = FlyoutEventBus.getInstance(FbInjector.get(context));
    setOrientation(HORIZONTAL);
    setGravity(Gravity.TOP);
    int padding = getResources().getDimensionPixelSize(R.dimen.flyout_row_padding);
    setPadding(padding, padding, padding, padding);
    setContentView(getLayoutId());
  }

  protected int getLayoutId() {
    return R.layout.flyout_comment_row_view;
  }

  /**
   * Shows the comment. A comment the viewer reported or that is marked as spam shows the
   * "reported" line and no attachments; one not yet sent shows the "offline" line.
   */
  public void bindComment(
      GraphQLComment comment,
      boolean isFlagged,
      boolean isMarkedAsSpam,
      boolean isOffline,
      @Nullable JsonNode trackingCodes) {
    this.comment = comment;
    this.trackingCodes = trackingCodes;

    GraphQLActor author = comment.getAuthor();
    Optional<TextView> nameView = getOptionalView(R.id.flyout_comment_author_name);
    if (nameView.isPresent()) {
      nameView.get().setText(author != null ? author.getSafeName() : "");
    }
    Optional<UrlImage> authorImage = getOptionalView(R.id.flyout_comment_author_image);
    if (authorImage.isPresent()) {
      authorImage.get().setImageParams(author != null && author.hasProfileImageUri()
          ? Uri.parse(author.getProfileImageUri())
          : null);
    }
    Optional<TextView> bodyView = getOptionalView(R.id.flyout_comment_body);
    if (bodyView.isPresent()) {
      bodyView.get().setText(comment.getBody() != null ? comment.getBody().getText() : "");
    }

    boolean reported = isFlagged || isMarkedAsSpam;
    Optional<TextView> statusView = getOptionalView(R.id.flyout_comment_status);
    if (statusView.isPresent()) {
      if (reported || isOffline) {
        statusView.get().setText(
            reported ? R.string.flyout_comment_flagged : R.string.flyout_comment_offline);
        statusView.get().setVisibility(View.VISIBLE);
      } else {
        statusView.get().setVisibility(View.GONE);
      }
    }
    bindAttachments(reported);
  }

  /**
   * Whether the comment is the one this view already shows, so binding it again would change
   * nothing.
   */
  protected boolean shouldSkipBinding(GraphQLComment comment) {
    return this.comment == comment;
  }

  /**
   * Shows or hides the comment's attachments; the plain row has none to show.
   */
  protected void bindAttachments(boolean hidden) {
  }

  /**
   * The child view with the given id, or null when the layout has none.
   */
  @Nullable
  protected View getChildView(int id) {
    return findViewById(id);
  }
}
