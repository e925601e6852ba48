/*
 * Shows the audience educator's learn-more page. Its one button opens the help-center link as a
 * view intent.
 */
package com.facebook.composer.audienceeducator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.FbInjector;

import javax.annotation.Nullable;

/**
 * The audience educator's "learn more" page: says who can see a post and opens the help center
 * for the rest.
 */
public class LearnMoreFragment extends FbFragment {
  private SecureContextHelper secureContextHelper;

  public void inject(SecureContextHelper secureContextHelper) {
    this.secureContextHelper = secureContextHelper;
  }

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injection runs here, before onCreateView builds the button whose click handler uses
    // secureContextHelper.
    FbInjector.inject(LearnMoreFragment.class, this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false, so the view is not added to the container here; the fragment manager
    // adds the returned view.
    View view = inflater.inflate(R.layout.audience_educator_learn_more_fragment, container, false);
    view.findViewById(R.id.audience_educator_learn_more_button).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The help link is started as a plain ACTION_VIEW intent through secureContextHelper,
            // using this fragment's context.
            secureContextHelper.startFacebookActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(FBLinks.help)), getContext());
          }
        });
    return view;
  }
}
