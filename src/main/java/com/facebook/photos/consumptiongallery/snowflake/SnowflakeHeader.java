/*
 * The constructor inflates the header's layout and finds its three text lines. bind fills them
 * from a story and an attachment, either of which may be null, and hides each line that gets no
 * text. Binding again overwrites all three lines.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * The header above the photos of a story shown in the snowflake view: who posted the story and
 * the story's text (its title, else its message), with the attachment's title under them.
 */
public class SnowflakeHeader extends CustomLinearLayout {
  private final TextView actorView;
  private final TextView textView;
  private final TextView attachmentTitleView;

  public SnowflakeHeader(Context context) {
    // Same as the two-argument constructor, without XML attributes.
    this(context, null);
  }

  public SnowflakeHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    // The layout has to be inflated before the getView lookups below can find anything.
    setContentView(R.layout.snowflake_header);
    actorView = (TextView) getView(R.id.snowflake_header_actor);
    textView = (TextView) getView(R.id.snowflake_header_text);
    attachmentTitleView = (TextView) getView(R.id.snowflake_header_attachment_title);
  }

  public void bind(@Nullable GraphQLStory story, @Nullable GraphQLStoryAttachment attachment) {
    String actorName = null;
    String text = null;
    if (story != null) {
      // Only the first actor is shown; an empty list or a null first actor hides the actor line.
      if (story.getActors() != null && !story.getActors().isEmpty()) {
        GraphQLActor actor = story.getActors().get(0);
        actorName = actor != null ? actor.getName() : null;
      }
      // When the story has a title object, its text is used even if that text is null, and the
      // message is not looked at; the line is then hidden.
      if (story.getTitle() != null) {
        text = story.getTitle().getText();
      } else if (story.getMessage() != null) {
        text = story.getMessage().getText();
      }
    }
    setText(actorView, actorName);
    setText(textView, text);
    setText(attachmentTitleView, attachment != null ? attachment.getTitle() : null);
  }

  private static void setText(TextView view, @Nullable String text) {
    // Null and empty text both hide the line. The old text is left in the hidden view.
    if (text == null || text.isEmpty()) {
      view.setVisibility(View.GONE);
    } else {
      view.setText(text);
      view.setVisibility(View.VISIBLE);
    }
  }
}
