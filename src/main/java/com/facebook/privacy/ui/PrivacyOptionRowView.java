package com.facebook.privacy.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomLinearLayout;

/**
 * One privacy option of a list: its icon, its name and explanation, and a check mark when it is
 * the selected option.
 */
public class PrivacyOptionRowView extends CustomLinearLayout {
  private final PrivacyIcons privacyIcons;
  private final ImageView iconView;
  private final TextView labelView;
  private final TextView descriptionView;
  private final ImageView checkView;

  public PrivacyOptionRowView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    privacyIcons = PrivacyIcons.getInstance(FbInjector.get(context));
    setContentView(R.layout.privacy_option_row_view);
    iconView = getView(R.id.privacy_option_icon);
    labelView = getView(R.id.privacy_option_label);
    descriptionView = getView(R.id.privacy_option_description);
    checkView = getView(R.id.privacy_option_check);
  }

  /**
   * Shows the option; a selected one gets the check mark. The explanation shows when the option
   * has one.
   */
  public void bind(GraphQLPrivacyOption option, boolean selected) {
    iconView.setImageResource(
        privacyIcons.getIconForImage(option.getIconImage(), PrivacyIcons$Size.LIST));
    labelView.setText(option.getName());
    String explanation = option.getExplanation();
    descriptionView.setText(explanation);
    descriptionView.setVisibility(TextUtils.isEmpty(explanation) ? View.GONE : View.VISIBLE);
    checkView.setVisibility(selected ? View.VISIBLE : View.GONE);
    setSelected(selected);
  }

  /**
   * Replaces the option's name with the label given.
   */
  public void setPrivacyLabel(String label) {
    labelView.setText(label);
  }
}
