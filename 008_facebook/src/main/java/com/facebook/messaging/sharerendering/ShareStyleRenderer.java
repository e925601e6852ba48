/*
 * Renders a shared-link attachment in a message. createViewHolder inflates the link_share layout
 * into a ShareViewHolder, and bindViewHolder fills it from the XMA's story attachment. Binding
 * sets the click target, image, title, description and source in turn. Each binder sets its view
 * to VISIBLE with data or to GONE without it, so a reused holder never shows the previous item's
 * content.
 */
package com.facebook.messaging.sharerendering;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.StringUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.AlsoProvides;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$AttachmentStoryFields;
import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$XMA;
import com.facebook.messaging.xma.SimpleStyleRenderer;
import com.facebook.messaging.xma.SimpleStyleRenderer$ViewHolder;
import com.facebook.messaging.xma.StyleRenderer;
import com.facebook.messaging.xma.annotations.FallBackStyleRenderer;

import javax.inject.Inject;

/**
 * Also bound as the StyleRenderer qualified with FallBackStyleRenderer, not only as
 * ShareStyleRenderer.
 */
@AlsoProvides(annotatedWith = FallBackStyleRenderer.class, type = StyleRenderer.class)
public class ShareStyleRenderer extends SimpleStyleRenderer {

  /**
   * Used both to inflate the layout and as the context when the link activity is started.
   */
  Context context;

  SecureContextHelper secureContextHelper;

  private static ShareStyleRenderer create(final InjectorLike injector) {
    return new ShareStyleRenderer(
        injector.getInstance(Context.class),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector));
  }

  /**
   * Returns a new renderer on each call, with no cached instance.
   */
  public static ShareStyleRenderer getInstance(final InjectorLike injectorLike) {
    return create(injectorLike);
  }

  @Override
  protected final SimpleStyleRenderer$ViewHolder createViewHolder(ViewGroup parent) {
    return inflateViewHolder(parent);
  }

  @Override
  protected final void bindViewHolder(SimpleStyleRenderer$ViewHolder holder,
      ThreadQueriesInterfaces$XMA item) {
    // The cast holds only because createViewHolder always returns a ShareViewHolder. A holder created
    // elsewhere would throw ClassCastException here.
    bindXma((ShareStyleRenderer$ShareViewHolder) holder, item);
  }

  @Inject
  public ShareStyleRenderer(Context context, SecureContextHelper secureContextHelper) {
    this.context = context;
    this.secureContextHelper = secureContextHelper;
  }

  private ShareStyleRenderer$ShareViewHolder inflateViewHolder(ViewGroup parent) {
    // attachToRoot is false, so inflate returns the new row itself and the parent only supplies
    // layout params.
    View myView = LayoutInflater.from(context).inflate(R.layout.link_share,
        parent, false);
    return new ShareStyleRenderer$ShareViewHolder(myView);
  }

  private void bindXma(ShareStyleRenderer$ShareViewHolder holder, ThreadQueriesInterfaces$XMA xma) {
    // Every binder below calls methods on this attachment, so it must not be null.
    ThreadQueriesInterfaces$AttachmentStoryFields attachment = xma.getStoryAttachment();

    bindClickListener(holder, attachment);
    bindImage(holder, attachment);
    bindTitle(holder, attachment);
    bindDescription(holder, attachment);
    bindSource(holder, attachment);
  }

  public static Lazy<ShareStyleRenderer> getLazy(InjectorLike injector) {
    return new Lazy_ShareStyleRenderer__com_facebook_messaging_sharerendering_ShareStyleRenderer__INJECTED_BY_TemplateInjector(injector);
  }

  // Opens the shared link when the attachment is tapped.
  private void bindClickListener(final ShareStyleRenderer$ShareViewHolder holder,
      final ThreadQueriesInterfaces$AttachmentStoryFields attachment) {
    // Each bind replaces the previous listener. The URL is read when the user taps, not when the
    // row is bound.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // If isEmpty reports the URL empty, the tap does nothing.
        if (!StringUtil.isEmpty(attachment.getUrl())) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(attachment.getUrl()));
          // The VIEW intent carrying the parsed URL is started through secureContextHelper, not
          // directly on the context.
          secureContextHelper.startFacebookActivity(intent, context);
        }
      }
    });
  }

  private static void bindImage(
      ShareStyleRenderer$ShareViewHolder holder,
      ThreadQueriesInterfaces$AttachmentStoryFields attachment) {
    // The image shows only if media, image and URI are all present. For example, media with an
    // image but a null URI hides the view.
    if (hasImage(attachment)) {
      holder.linkImage.setVisibility(View.VISIBLE);
      holder.linkImage.setImageUri(
          Uri.parse(attachment.getMedia().getImage().getUri()),
          new CallerContext(ShareStyleRenderer.class));
    } else {
      holder.linkImage.setVisibility(View.GONE);
    }
  }

  private static boolean hasImage(
      ThreadQueriesInterfaces$AttachmentStoryFields attachment) {
    // The null checks run in this order, so getImage is never called on missing media and getUri
    // never on a missing image.
    return attachment.getMedia() != null
        && attachment.getMedia().getImage() != null
        && attachment.getMedia().getImage().getUri() != null;
  }

  private static void bindTitle(
      ShareStyleRenderer$ShareViewHolder holder,
      ThreadQueriesInterfaces$AttachmentStoryFields attachment
      ) {
    // When the title is empty, the text view is set to GONE, so it takes no space in the row.
    if (!StringUtil.isEmpty(attachment.getTitle())) {
      holder.titleText.setVisibility(View.VISIBLE);
      holder.titleText.setText(attachment.getTitle());
    } else {
      holder.titleText.setVisibility(View.GONE);
    }
  }

  private static void bindDescription(
      ShareStyleRenderer$ShareViewHolder holder,
      ThreadQueriesInterfaces$AttachmentStoryFields attachment
      ) {
    // The description object is checked for null before its text is read. Without it, or with
    // empty text, the view is hidden.
    if (attachment.getDescription() != null
        && !StringUtil.isEmpty(attachment.getDescription().getText())) {
      holder.descriptionText.setVisibility(View.VISIBLE);
      holder.descriptionText.setText(attachment.getDescription().getText());
    } else {
      holder.descriptionText.setVisibility(View.GONE);
    }
  }

  private static void bindSource(
      ShareStyleRenderer$ShareViewHolder holder,
      ThreadQueriesInterfaces$AttachmentStoryFields attachment
      ) {
    // The source follows the same rule as the description: a null object or empty text hides the
    // view.
    if (attachment.getSource() != null
        && !StringUtil.isEmpty(attachment.getSource().getText())) {
      holder.sourceText.setVisibility(View.VISIBLE);
      holder.sourceText.setText(attachment.getSource().getText());
    } else {
      holder.sourceText.setVisibility(View.GONE);
    }
  }
}
