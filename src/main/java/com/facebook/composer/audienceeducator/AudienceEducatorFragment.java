package com.facebook.composer.audienceeducator;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.FbInjector;
import com.facebook.user.model.User;
import com.facebook.user.module.UserNameUtil;

import javax.annotation.Nullable;

/**
 * The audience educator: tells the user, by name, that they choose who sees each post. "Learn
 * more" opens the educator's learn-more page in its place; leaving, by the button or by back, is reported to the composer
 * through the controller. It shows once its window has focus.
 */
public class AudienceEducatorFragment extends FbFragment {
  @Nullable private User loggedInUser;
  private UserNameUtil userNameUtil;
  private SecureContextHelper secureContextHelper;
  private AudienceEducatorController controller;

  /** The fragment for the educator screen; the intent's extras are its arguments. */
  public static AudienceEducatorFragment newInstance(Intent intent) {
    AudienceEducatorFragment fragment = new AudienceEducatorFragment();
    fragment.setArguments(intent.getExtras() != null ? intent.getExtras() : new Bundle());
    return fragment;
  }

  public void inject(
      @Nullable User loggedInUser,
      UserNameUtil userNameUtil,
      SecureContextHelper secureContextHelper,
      AudienceEducatorController controller) {
    this.loggedInUser = loggedInUser;
    this.userNameUtil = userNameUtil;
    this.secureContextHelper = secureContextHelper;
    this.controller = controller;
  }

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector.inject(AudienceEducatorFragment.class, this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.audience_educator_fragment, container, false);
    String name = loggedInUser != null
        ? userNameUtil.buildDisplayName(loggedInUser.getName(), null)
        : null;
    if (name != null) {
      ((TextView) view.findViewById(R.id.audience_educator_title))
          .setText(getString(R.string.audience_educator_title, name));
    }
    view.findViewById(R.id.audience_educator_learn_more_button).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new LearnMoreFragment())
                .addToBackStack(null)
                .commit();
          }
        });
    view.findViewById(R.id.audience_educator_done_button).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            controller.onEducatorDismissed();
            if (getActivity() != null) {
              getActivity().finish();
            }
          }
        });
    // Back from the learn-more page: the window has focus already.
    if (getActivity() != null && getActivity().hasWindowFocus()) {
      view.setVisibility(View.VISIBLE);
    }
    return view;
  }

  /** Back left the educator. */
  public void handleBackPressed() {
    controller.onEducatorDismissed();
  }

  /** The educator shows once its window is in front. */
  public void handleWindowFocusChanged(boolean hasFocus) {
    if (hasFocus && getView() != null) {
      getView().setVisibility(View.VISIBLE);
    }
  }
}
