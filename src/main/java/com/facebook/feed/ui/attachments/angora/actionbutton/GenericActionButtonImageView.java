package com.facebook.feed.ui.attachments.angora.actionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.graphql.model.GraphQLStoryAttachment;

import javax.annotation.Nullable;

/**
 * The icon button at the side of an attachment (like page, message, add friend). It keeps the
 * attachment it is bound to, so its click listener can read it back from the view.
 */
public class GenericActionButtonImageView extends ImageView {
  @Nullable private GraphQLStoryAttachment attachment;

  public GenericActionButtonImageView(Context context) {
    this(context, null);
  }

  public GenericActionButtonImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.CENTER);
  }

  public void setAttachment(@Nullable GraphQLStoryAttachment attachment) {
    this.attachment = attachment;
  }

  @Nullable
  public GraphQLStoryAttachment getAttachment() {
    return attachment;
  }
}
