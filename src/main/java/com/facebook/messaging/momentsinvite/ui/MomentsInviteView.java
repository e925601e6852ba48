/*
 * Lays out a vertical bubble: a photo frame, then title, description and action texts. setModel,
 * or setModelFromXMA after converting an XMA, fills the texts and hands the first image uri to
 * MomentsInviteAnimationDelegate. onSizeChanged later sizes the frame and the delegate to the
 * view's width. The stored model is read again when the action text is clicked, to find the link
 * to open.
 */
package com.facebook.messaging.momentsinvite.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$XMA;
import com.facebook.messaging.momentsinvite.model.MomentsInviteXMAModel;

import javax.annotation.Nullable;

/**
 * The bubble of a Moments invite in a thread: the first shared photo, the invite's title and
 * description, and a button that opens the invite.
 */
public class MomentsInviteView extends LinearLayout {
  private final FrameLayout imageFrame;
  private final MomentsInviteAnimationDelegate animationDelegate;
  private final TextView titleView;
  private final TextView descriptionView;
  private final TextView actionView;
  /**
   * Null hides the whole view and makes clicks on the action do nothing.
   */
  @Nullable private MomentsInviteXMAModel model;

  public MomentsInviteView(Context context) {
    this(context, null);
  }

  public MomentsInviteView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    imageFrame = new FrameLayout(context);
    GenericDraweeView imageView = new GenericDraweeView(context);
    imageFrame.addView(imageView, new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    addView(imageFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    // The delegate gets the drawee builders, the imageView to draw into, and the system darker
    // gray color.
    animationDelegate = new MomentsInviteAnimationDelegate(
        FbDraweeControllerBuilder.getInstance(FbInjector.get(context)),
        new GenericDraweeHierarchyBuilder(getResources()),
        imageView,
        getResources().getColor(android.R.color.darker_gray));
    titleView = new TextView(context);
    addView(titleView);
    descriptionView = new TextView(context);
    addView(descriptionView);
    actionView = new TextView(context);
    addView(actionView);
    actionView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        openInvite();
      }
    });
  }

  public void setModelFromXMA(@Nullable ThreadQueriesInterfaces$XMA xma) {
    setModel(MomentsInviteDataConverter.xmaToModel(xma));
  }

  public void setModel(@Nullable MomentsInviteXMAModel model) {
    this.model = model;
    if (model == null) {
      setVisibility(GONE);
      return;
    }
    setVisibility(VISIBLE);
    setText(titleView, model.title);
    setText(descriptionView, model.description);
    setText(actionView, model.actionTitle);
    // Only the first uri is shown; with none, the delegate drops its drawable and the frame is
    // hidden, so onSizeChanged skips it.
    if (model.imageUris.isEmpty()) {
      animationDelegate.onClearDrawable();
      imageFrame.setVisibility(GONE);
    } else {
      imageFrame.setVisibility(VISIBLE);
      animationDelegate.onSetDrawableUri(Uri.parse(model.imageUris.get(0)));
    }
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // The photo is as wide as the bubble and square.
    if (width > 0 && imageFrame.getVisibility() == VISIBLE) {
      imageFrame.getLayoutParams().height = width;
      animationDelegate.onSetScale(width, width);
    }
  }

  /** Opens the invite's url, else its target's url; a device that can't open it does nothing. */
  void openInvite() {
    if (model == null) {
      return;
    }
    // url wins; targetUrl is used only when url is null, and with neither, nothing is opened.
    String link = model.url != null ? model.url : model.targetUrl;
    if (link == null) {
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    // NEW_TASK is needed when the context is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      getContext().startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // Nothing on the device opens the link.
    }
  }

  private static void setText(TextView view, @Nullable String text) {
    view.setText(text);
    // Null or empty text hides its line, so the bubble closes up around the remaining texts.
    view.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
  }
}
