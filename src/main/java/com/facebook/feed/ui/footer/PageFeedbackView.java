package com.facebook.feed.ui.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.widget.CustomLinearLayout;

/**
 * A page's name with its Like button, at the foot of an item of type T. A subclass says what a
 * tap on Like does.
 */
public abstract class PageFeedbackView<T> extends CustomLinearLayout {
  private final TextView pageNameView;
  private final TextView likeButton;

  public PageFeedbackView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setContentView(R.layout.feed_page_feedback_view);
    pageNameView = (TextView) getView(R.id.page_feedback_page_name);
    likeButton = (TextView) getView(R.id.page_feedback_like_button);
    likeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onLikeClicked();
      }
    });
  }

  protected abstract void onLikeClicked();

  /**
   * Shows the page; it shows as liked when the viewer likes it or has just liked it here.
   */
  protected void bindPage(GraphQLPage page, boolean justLiked) {
    pageNameView.setText(page.getName());
    boolean liked = justLiked || page.getDoesViewerLike();
    likeButton.setText(liked ? R.string.central_entity_liked : R.string.central_entity_like);
    likeButton.setEnabled(!liked);
  }
}
