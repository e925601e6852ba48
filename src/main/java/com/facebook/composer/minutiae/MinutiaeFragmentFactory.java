package com.facebook.composer.minutiae;

import android.support.v4.app.Fragment;

import com.facebook.composer.minutiae.util.MinutiaeConfiguration;

/**
 * Makes the picker screen a {@link MinutiaeConfiguration} asks for: the verb picker, or the object
 * picker of the configured verb (or place). The screen reads the configuration from its
 * arguments.
 */
public class MinutiaeFragmentFactory {

  public Fragment createFragment(MinutiaeConfiguration configuration) {
    MinutiaeConstants$TargetFragment target = configuration.targetFragment == null
        ? MinutiaeConstants$TargetFragment.VERB_PICKER
        : configuration.targetFragment;
    Fragment fragment;
    switch (target) {
      case OBJECT_PICKER:
        fragment = new MinutiaeTaggableObjectFragment();
        break;
      case VERB_PICKER:
      default:
        fragment = new MinutiaeVerbPickerFragment();
        break;
    }
    fragment.setArguments(MinutiaeTagPickerActivity.argumentsFor(configuration));
    return fragment;
  }
}
