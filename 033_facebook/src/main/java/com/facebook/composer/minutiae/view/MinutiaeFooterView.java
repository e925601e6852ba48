/*
 * Shows the chosen minutiae tag as a footer with an icon, a title built by MetaTextBuilder, a
 * description area and a delete button, and forwards taps to a ViewCallback. The constructor
 * inflates the layout and looks up the children once. bind fills the content and installs
 * listeners that read viewCallback only when tapped, so setViewCallback must hold a non-null
 * callback before any tap, or the listener throws NullPointerException.
 */
package com.facebook.composer.minutiae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.metatext.MetaTextBuilder;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.drawablehierarchy.view.SimpleDrawableHierarchyView;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.composer.metatext.MetaTextBuilder$Params;
import com.facebook.composer.metatext.MetaTextBuilder$ParamsBuilder;

public class MinutiaeFooterView extends CustomLinearLayout {
  /**
   * Package-visible and null until setViewCallback is called. Listeners read it at tap time, so it
   * can be set or replaced after bind.
   */
  MinutiaeFooterView.ViewCallback viewCallback;
  private final ImageView deleteButton;
  private final View descriptionView;
  private final SimpleDrawableHierarchyView iconView;
  private final TextView titleView;

  public MinutiaeFooterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setContentView(R.layout.composer_minutiae_footer_view);
    this.deleteButton = (ImageView) getView(R.id.minutiae_delete_tag_btn);
    this.descriptionView = getView(R.id.minutiae_footer_description);
    this.iconView = (SimpleDrawableHierarchyView) getView(R.id.minutiae_footer_icon);
    this.titleView = (TextView) getView(R.id.minutiae_title);
    this.viewCallback = null;
  }

  public void setViewCallback(MinutiaeFooterView.ViewCallback callback) {
    this.viewCallback = callback;
  }

  public void bind(final MinutiaeObject minutiaeObject, MetaTextBuilder metaTextBuilder) {
    this.iconView.setImageURI(minutiaeObject.getIconUri());
    // The tapped object is captured per bind, so a later bind replaces the listener and the object
    // it reports.
    this.iconView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        MinutiaeFooterView.this.viewCallback.onIconClicked(minutiaeObject);
      }
    });
    // The title text omits the icon and the prefix separator, and it is built from this minutiae
    // object alone.
    MetaTextBuilder$Params params =
        new MetaTextBuilder$ParamsBuilder()
            .setShowIcon(false)
            .setPrefixSeparator(false)
            .setMinutiaeObject(minutiaeObject)
            .build();

    // The builder result is turned into a plain String before it is set on the title.
    this.titleView.setText(metaTextBuilder.build(params).toString());
    this.descriptionView.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        // Tapping the description reports action 0.
        MinutiaeFooterView.this.viewCallback.onFooterAction(0);
      }
    });
    this.deleteButton.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        // Tapping the delete button reports action -1.
        MinutiaeFooterView.this.viewCallback.onFooterAction(-1);
      }
    });
  }

  /**
   * Told when the footer's icon or one of its actions (0 or -1) is tapped.
   */
  public interface ViewCallback {
    void onIconClicked(MinutiaeObject minutiaeObject);

    void onFooterAction(int action);
  }
}
