package com.facebook.photos.albumcreator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.composer.privacy.ComposerPrivacyData$Builder;

/**
 * The album creator's form: a title and a description. Create makes the album for the user with
 * the default audience; leaving goes through the controller, which asks first when something was
 * typed.
 */
public class AlbumCreatorFragment extends FbFragment {
  private AlbumCreatorController controller;
  private EditText titleText;
  private EditText descriptionText;

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    controller = AlbumCreatorController.getInstance(getInjector());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.album_creator_fragment, container, false);
    titleText = (EditText) view.findViewById(R.id.album_creator_title);
    descriptionText = (EditText) view.findViewById(R.id.album_creator_description);
    view.findViewById(R.id.album_creator_create_button).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            controller.createAlbum(
                getActivity(),
                titleText.getText().toString(),
                descriptionText.getText().toString(),
                null,
                new ComposerPrivacyData$Builder().build(),
                null);
          }
        });
    return view;
  }

  /**
   * Never lets the activity go by itself: the controller finishes it, at once when nothing was
   * typed, else after the user confirms discarding.
   */
  public final boolean canExit() {
    controller.exitWithConfirmation(getActivity(), didEdit());
    return false;
  }

  private boolean didEdit() {
    return titleText != null
        && (titleText.length() > 0 || descriptionText.length() > 0);
  }
}
