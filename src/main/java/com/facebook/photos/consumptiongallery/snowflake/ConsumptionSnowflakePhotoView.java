/*
 * Inflation wires the child views once, and every click handler reads the photo field only when it
 * fires, so a recycled row is rebound just by calling setPhoto again, with no new listeners.
 * setPhoto fills the image, caption, tags and feedback from that photo. onRevealFinished redraws
 * only the text parts. Attaching to and detaching from the window report the row coming into and
 * leaving the list, using whichever photo is bound at that moment. getImageRect and getImageHeight
 * give the on-screen size and place of the image.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.consumptiongallery.ConsumptionPhoto;
import com.facebook.photos.consumptiongallery.Feedback;
import com.facebook.photos.consumptiongallery.snowphoto.Snowphoto;
import com.facebook.widget.CustomLinearLayout;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * One row of the snowflake list: a photo with its caption, the people tagged in it and its
 * likes and comments. Taps on the photo, the like button and the feedback line go to the
 * listener; so do the row coming into and leaving the list.
 */
public class ConsumptionSnowflakePhotoView extends CustomLinearLayout {

  private Snowphoto snowphoto;
  private TextView captionView;
  private TextView tagsView;
  private TextView likeButton;
  private TextView feedbackView;
  @Nullable private ConsumptionPhoto photo;
  @Nullable private ConsumptionSnowflakePhotoView$SnowflakePhotoViewListener listener;

  public ConsumptionSnowflakePhotoView(Context context) {
    super(context);
  }

  public ConsumptionSnowflakePhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The view fields are only set here, after inflation from XML; the constructors leave them
    // null, so a row built in code without the layout cannot take a photo.
    snowphoto = getView(R.id.snowflake_photo);
    captionView = getView(R.id.snowflake_caption);
    tagsView = getView(R.id.snowflake_tags);
    likeButton = getView(R.id.like_button);
    feedbackView = getView(R.id.like_text);

    // Until setPhoto has bound a photo, a tap does nothing and no listener hears of it.
    snowphoto.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (listener != null && photo != null) {
              listener.onPhotoTapped(photo.getId());
            }
          }
        });
    snowphoto.setOnLongClickListener(
        new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View view) {
            // Returning false leaves the long press unconsumed when there is no listener or photo;
            // true marks it handled.
            if (listener == null || photo == null) {
              return false;
            }
            listener.onPhotoLongPressed(photo.getId());
            return true;
          }
        });
    likeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (listener != null && photo != null) {
              // The listener gets the state the photo should have after the tap: a liked photo
              // gives false. The row itself changes nothing here; the button only changes once
              // updateFeedback runs.
              listener.onFeedbackLikeToggled(new Feedback(photo), !photo.isLiked());
            }
          }
        });
    feedbackView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (listener != null && photo != null) {
              listener.onFeedbackViewRequested(new Feedback(photo), view);
            }
          }
        });
  }

  public void setListener(
      @Nullable ConsumptionSnowflakePhotoView$SnowflakePhotoViewListener listener) {
    this.listener = listener;
  }

  public void setPhoto(ConsumptionPhoto photo) {
    // The field is set first because each update method reads it. With a null photo, updateImage
    // and updateFeedback return early and keep whatever they showed last, while the caption and
    // tags are hidden.
    this.photo = photo;
    updateImage();
    updateCaption();
    updateTags();
    updateFeedback();
  }

  @Nullable
  public ConsumptionPhoto getPhoto() {
    return photo;
  }

  public Snowphoto getSnowphoto() {
    return snowphoto;
  }

  public void updateImage() {
    if (photo == null) {
      return;
    }
    // The thumbnail stands in while the larger screennail loads.
    snowphoto.setPlaceholderImageParams(photo.getImageParams(Photo.PhotoSize.THUMBNAIL));
    snowphoto.setImageParams(photo.getImageParams(Photo.PhotoSize.SCREENNAIL));
  }

  public void updateCaption() {
    if (photo == null || !photo.hasCaption()) {
      captionView.setVisibility(View.GONE);
      return;
    }
    captionView.setText(photo.getCaption());
    captionView.setVisibility(View.VISIBLE);
  }

  /** Lists the names of the people tagged in the photo; hidden when nobody is. */
  public void updateTags() {
    // A tag with no name or no display name is skipped. For example, tags for two named people and
    // one unnamed one give the two names, joined by a comma and a space.
    List<String> names = new ArrayList<String>();
    if (photo != null && photo.getTags() != null) {
      for (Tag tag : photo.getTags()) {
        if (tag.getName() != null && tag.getName().getDisplayName() != null) {
          names.add(tag.getName().getDisplayName());
        }
      }
    }
    if (names.isEmpty()) {
      tagsView.setVisibility(View.GONE);
      return;
    }
    tagsView.setText(android.text.TextUtils.join(", ", names));
    tagsView.setVisibility(View.VISIBLE);
  }

  public void updateFeedback() {
    if (photo == null) {
      return;
    }
    likeButton.setSelected(photo.isLiked());
    Resources resources = getResources();
    StringBuilder text = new StringBuilder();
    // With both counts above zero, the line is the likes text, a middle dot, then the comments
    // text. With both at zero the line is hidden.
    if (photo.getLikeCount() > 0) {
      text.append(resources.getQuantityString(
          R.plurals.photo_num_likes, photo.getLikeCount(), photo.getLikeCount()));
    }
    if (photo.getCommentCount() > 0) {
      if (text.length() > 0) {
        text.append(" \u00b7 ");
      }
      text.append(resources.getQuantityString(
          R.plurals.photo_num_comments, photo.getCommentCount(), photo.getCommentCount()));
    }
    feedbackView.setText(text);
    feedbackView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
  }

  /** Where the photo's image is drawn, in window coordinates. */
  public RectF getImageRect() {
    int[] location = new int[2];
    // Fills location with the window x and y of the image's top-left corner; the right and bottom
    // edges add its current width and height.
    snowphoto.getLocationInWindow(location);
    return new RectF(
        location[0],
        location[1],
        location[0] + snowphoto.getWidth(),
        location[1] + snowphoto.getHeight());
  }

  public int getImageHeight() {
    return snowphoto.getHeight();
  }

  /** A photo flying into this row has landed: show the row's own image under it. */
  public void onExpandFinished() {
    // Undoes the INVISIBLE state that the controller's hidePhoto sets while a photo is animating.
    snowphoto.setVisibility(View.VISIBLE);
  }

  /** The list around the photo has faded in: the row's details show again. */
  public void onRevealFinished() {
    // The image is not reloaded here; only the caption, tags and feedback are redrawn.
    updateCaption();
    updateTags();
    updateFeedback();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The listener is told after the view is attached and before it is detached, with the photo
    // bound at that moment. Rebinding an attached row with setPhoto fires neither call.
    if (listener != null && photo != null) {
      listener.onPhotoShown(photo.getId());
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (listener != null && photo != null) {
      listener.onPhotoDismissed(photo.getId());
    }
    super.onDetachedFromWindow();
  }
}
