package com.facebook.composer.privacy.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.graphql.model.GraphQLPrivacyOption;

import javax.annotation.Nullable;

/**
 * Shows the audience chosen for the post; a tap opens the audience selector. While the privacy
 * options load it shows nothing and can't be tapped.
 */
public class SelectablePrivacyView extends TextView {

  public SelectablePrivacyView(Context context) {
    super(context);
  }

  public SelectablePrivacyView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SelectablePrivacyView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void bind(View.OnClickListener clickListener, @Nullable ComposerPrivacyData privacyData) {
    GraphQLPrivacyOption selected = null;
    if (privacyData != null && !privacyData.isLoading
        && privacyData.selectablePrivacyData != null) {
      selected = privacyData.selectablePrivacyData.getSelectedOption();
    }
    setText(selected == null ? null : selected.getName());
    setOnClickListener(selected == null ? null : clickListener);
    setEnabled(selected != null);
  }
}
