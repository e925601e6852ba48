/*
 * Footer that shows the selected minutiae tag: an icon, a title built by MetaTextBuilder, and a
 * button that clears the tag. bind sets the content and installs click listeners on the icon, the
 * description area and the delete button. Each listener forwards to viewCallback. Because the
 * listeners read viewCallback only when they are clicked, a callback set after bind is still used.
 * However, it has to be non-null by the time any click happens.
 */
package com.facebook.composer.minutiae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.metatext.MetaTextBuilder;
import com.facebook.composer.metatext.MetaTextBuilder$Params;
import com.facebook.composer.metatext.MetaTextBuilder$ParamsBuilder;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.images.UrlImage;

public class MinutiaeFooterView extends CustomLinearLayout {
  private final ImageView deleteTagButton;
  private final View descriptionView;
  private final UrlImage iconImage;
  private final TextView titleView;

  /**
   * This field is package-private, so it can be replaced directly from within the package as well
   * as through setViewCallback.
   */
  MinutiaeFooterView$ViewCallback viewCallback;

  public MinutiaeFooterView(Context context, AttributeSet attrs) {
    super(context,attrs);

    setContentView(R.layout.composer_minutiae_footer_view);

    deleteTagButton = (ImageView) getView(R.id.minutiae_delete_tag_btn);
    descriptionView = getView(R.id.minutiae_footer_description);
    iconImage = (UrlImage) getView(R.id.minutiae_footer_icon);
    titleView = (TextView) getView(R.id.minutiae_title);

    viewCallback = null;
  }

  public void setViewCallback(MinutiaeFooterView$ViewCallback callback) {
    this.viewCallback = callback;
  }

  /**
   * Update the data on this view.  If this has not been called, this footer
   * view will be just be in its default state.
   */
  public void bind(
      final MinutiaeObject tag, MetaTextBuilder metaTextBuilder) {

    // Only this listener is attached to the description area, and it carries no tag. Clicks on the
    // icon instead pass the bound tag to the callback.
    OnClickListener descriptionClickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
        viewCallback.onFooterClick();
      }
    };

    iconImage.setImageParams(tag.getIconImageParams());
    iconImage.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The tag is captured from the final parameter. A later bind installs a new listener with
        // its own tag.
        viewCallback.onIconClick(tag);
      }
    });

    // Tagged users and place are excluded, so the title shows only the minutiae part of the meta
    // text.
    MetaTextBuilder$Params params=
        new MetaTextBuilder$ParamsBuilder()
            .setIncludeTaggedUsers(false)
            .setIncludePlace(false)
            .setMinutiaeObject(tag)
            .build();
    // The built meta text is converted to a plain String before it is set on the title.
    titleView.setText(metaTextBuilder.build(params).toString());

    descriptionView.setOnClickListener(descriptionClickListener);

    // Clearing is only reported to the callback. This view does not change its own content when
    // the button is clicked.
    deleteTagButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        viewCallback.onClearTagClick();
      }
    });

  }
}
