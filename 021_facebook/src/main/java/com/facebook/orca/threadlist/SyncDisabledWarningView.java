/*
 * A frame layout that inflates the sync-warning layout and fills its text from a template.
 * buildWarningText loads the template resource, swaps the [[setting_type]] token for the name of
 * the background-data setting, and styles that name. Handling clicks on the settings button is
 * left to the caller through setOnGotoSettingsClickListener.
 */
package com.facebook.orca.threadlist;

import android.content.Context;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.StyledStringBuilder;
import com.facebook.widget.CustomFrameLayout;

public class SyncDisabledWarningView extends CustomFrameLayout
{
  private TextView warningTextView;

  public SyncDisabledWarningView(Context context)
  {
    this(context, null);
  }

  public SyncDisabledWarningView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public SyncDisabledWarningView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);

    // The content must be set before the getView lookups below, or they would find nothing.
    setContentView(R.layout.orca_sync_disabled_warning);

    this.warningTextView = ((TextView)getView(R.id.sync_warning_text));
  }

  public void setOnGotoSettingsClickListener(View.OnClickListener listener)
  {
    Button gotoSettings = (Button)getView(R.id.goto_settings_button);

    gotoSettings.setOnClickListener(listener);
  }

  public void updateWarningText()
  {
    this.warningTextView.setText(buildWarningText(R.string.sync_settings_warning_setting_background_data));
  }

  /**
   * Despite its name, the parameter is the string resource id of the setting name that goes into
   * the template.
   */
  private CharSequence buildWarningText(int notification)
  {
    String setting = getResources().getString(notification);
    StyledStringBuilder ssb = new StyledStringBuilder(getResources());
    ssb.append(R.string.sync_settings_warning_template);
    // StyleSpan(1) is Typeface.BOLD and 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so only the
    // inserted setting name is bold.
    ssb.replaceToken("[[setting_type]]", setting, new StyleSpan(1), 33);
    return ssb.build();
  }
}
