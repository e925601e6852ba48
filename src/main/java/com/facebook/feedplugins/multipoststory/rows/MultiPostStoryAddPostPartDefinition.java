/*
 * A feed row that shows a plain button under a story when that story has a usable add-post action
 * link, and opens that link's URL when the button is tapped. The same lookup, findAddPostLink,
 * decides both whether the row appears (isNeeded) and which URL the binder captures (getBinder).
 * The feed calls getBinder only after isNeeded has accepted the story, so getBinder expects that a
 * link was found.
 */
package com.facebook.feedplugins.multipoststory.rows;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.R;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The "Add Post" row under a multi-post story (one that collects the posts of several people): it
 * opens the story's link for adding a post, its action link of the multi-post type.
 */
public class MultiPostStoryAddPostPartDefinition implements SinglePartDefinition<GraphQLStory, View> {
  /** The object type of a story's action link that adds a post to a multi-post story. */
  static final int ADD_POST_LINK_TYPE = 1433;

  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      // The view carries only the label. The click behaviour is added by the binder, so the same
      // button can be recycled for another story.
      Button button = new Button(parent.getContext());
      button.setText(R.string.multi_post_story_add_post);
      return button;
    }
  };

  private final FbUriIntentHandler uriIntentHandler;

  @Inject
  public MultiPostStoryAddPostPartDefinition(FbUriIntentHandler uriIntentHandler) {
    this.uriIntentHandler = uriIntentHandler;
  }

  public static MultiPostStoryAddPostPartDefinition getInstance(InjectorLike injector) {
    return new MultiPostStoryAddPostPartDefinition(FbUriIntentHandler.getInstance(injector));
  }

  @Override
  public FeedRowType getRowType() {
    return ROW_TYPE;
  }

  @Override
  public boolean isNeeded(GraphQLStory story) {
    return findAddPostLink(story) != null;
  }

  @Override
  public Binder<View> getBinder(GraphQLStory story) {
    // The URL is read once, when the binder is built, and each tap opens that captured string.
    // This line expects a story that isNeeded accepted, because the link is used without a null
    // check.
    final String url = findAddPostLink(story).getUrl();
    return new BaseBinder<View>() {
      @Override
      public void bind(final View view) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View clicked) {
            uriIntentHandler.open(clicked.getContext(), url);
          }
        });
      }

      @Override
      public void unbind(View view) {
        // Clearing the listener keeps a recycled button from opening the URL of the story it
        // showed before.
        view.setOnClickListener(null);
      }
    };
  }

  @Nullable
  private static GraphQLStoryActionLink findAddPostLink(GraphQLStory story) {
    if (story.getActionLinks() == null) {
      return null;
    }
    // The first matching link wins, and entries that are null, have no URL or have no object type
    // are skipped. For example, with the links [null, type 1433 without a URL, type 1433 with a
    // URL], the third one is returned.
    for (GraphQLStoryActionLink link : story.getActionLinks()) {
      if (link != null && link.getUrl() != null && link.getObjectType() != null
          && link.getObjectType().getTypeId() == ADD_POST_LINK_TYPE) {
        return link;
      }
    }
    return null;
  }
}
