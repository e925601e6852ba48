/*
 * A compact view showing the chosen life event type as a title with its icon. Each constructor
 * inflates the same layout and looks up the ContentView, so bindModel can be called on any
 * instance.
 */
package com.facebook.composer.lifeevent.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.widget.CustomFrameLayout;

public class ComposerLifeEventView extends CustomFrameLayout {

  private ContentView typeIcon;

  public ComposerLifeEventView(Context context) {
    super(context);
    initView();
  }

  public ComposerLifeEventView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public ComposerLifeEventView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  private void initView() {
    setContentView(R.layout.composer_life_event_view);
    typeIcon = (ContentView) getView(R.id.composer_life_event_type_icon);
  }

  /**
   * No thumbnail padding is applied here, unlike in the suggestion list renderer. The model's icon
   * must be non-null because its URI and size are read directly.
   */
  public void bindModel(ComposerLifeEventModel model) {
    typeIcon.setTitleText(model.getTitle());
    CommonGraphQLModels$DefaultImageFieldsModel icon = model.getIcon();
    typeIcon.setThumbnailUri(icon.getUri());
    typeIcon.setThumbnailSize(icon.getWidth(), icon.getHeight());
  }
}
