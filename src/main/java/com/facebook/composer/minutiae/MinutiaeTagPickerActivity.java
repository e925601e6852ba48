package com.facebook.composer.minutiae;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.minutiae.util.MinutiaeConfiguration;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarUtil;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * The minutiae picker: what the user is doing ("feeling", "watching", ...) and then what (the
 * object). It opens on the screen its {@link MinutiaeConfiguration} names; choosing a verb opens
 * that verb's objects, and choosing an object finishes with RESULT_OK and the chosen
 * {@link MinutiaeObject} in the "minutiae_object" extra.
 */
public class MinutiaeTagPickerActivity extends FbFragmentActivity {
  public static final String EXTRA_MINUTIAE_OBJECT = "minutiae_object";

  private MinutiaeConfiguration configuration;
  private MinutiaeFragmentFactory fragmentFactory;

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    configuration = Preconditions.checkNotNull(
        (MinutiaeConfiguration) getIntent().getParcelableExtra(
            MinutiaeConfiguration.EXTRA_CONFIGURATION));
    fragmentFactory = new MinutiaeFragmentFactoryAutoProvider().createFragmentFactory();

    setContentView(R.layout.composer_minutiae_activity);
    FbTitleBarUtil.setUpTitleBar(this);
    FbTitleBar titleBar = (FbTitleBar) findViewById(R.id.titlebar);
    titleBar.setTitle(getString(R.string.minutiae_tag_picker_title));

    // On recreation the restored screen stays.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.fragment_container, fragmentFactory.createFragment(configuration))
          .commit();
    }
  }

  public MinutiaeConfiguration getConfiguration() {
    return configuration;
  }

  /** The arguments that carry the configuration to a picker screen. */
  static Bundle argumentsFor(MinutiaeConfiguration configuration) {
    Bundle arguments = new Bundle();
    arguments.putParcelable(MinutiaeConfiguration.EXTRA_CONFIGURATION, configuration);
    return arguments;
  }

  /** Opens a further screen (the objects of a chosen verb); back returns to this one. */
  public void showFragment(MinutiaeConfiguration next) {
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, fragmentFactory.createFragment(next))
        .addToBackStack(null)
        .commit();
  }

  /** The user chose: the picker closes with the minutiae. */
  public void finishWithResult(MinutiaeObject minutiaeObject) {
    Intent data = new Intent();
    data.putExtra(EXTRA_MINUTIAE_OBJECT, minutiaeObject);
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // An opt-in screen (the Ridge interstitial) may have changed what the screen shows.
    Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if (current instanceof MinutiaeTagPickerActivity$MinutiaeFragment) {
      ((MinutiaeTagPickerActivity$MinutiaeFragment) current).refresh();
    }
  }
}
