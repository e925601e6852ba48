package com.facebook.groups.memberpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.inject.FbInjector;
import com.facebook.user.model.UserKey;
import com.facebook.widget.friendselector.GenericFriendsSelectorFragment;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.ui.listview.TypeaheadAdapter;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * Picks the friends to invite to a group. The title bar is set up by the
 * {@link MemberPickerNavigationHandler}; its send button hands the picked friends' ids back to
 * the screen that opened the picker and closes it.
 */
public class MemberPickerFragment extends GenericFriendsSelectorFragment {

  /** The result extra holding the ids of the picked friends, in the order they were picked. */
  public static final String EXTRA_SELECTED_MEMBER_IDS = "member_picker_selected_ids";

  private MemberPickerNavigationHandler navigationHandler;
  private DisabledAwareTypeaheadAdapterViewFactory viewFactory;

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector injector = getInjector();
    navigationHandler = DefaultMemberPickerNavigationHandler.getInstance(injector);
    viewFactory = DefaultDisabledAwareTypeaheadeAdapterViewFactory.getInstance();
  }

  @Override
  protected TypeaheadAdapter.ViewFactory getViewFactory() {
    return viewFactory;
  }

  @Override
  public void onResume() {
    super.onResume();
    navigationHandler.configureTitleBar(this, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sendInvites();
      }
    });
  }

  private void sendInvites() {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    ArrayList<String> memberIds = new ArrayList<String>();
    for (BaseToken token : getSelectedTokens()) {
      Object value = token.getValue();
      if (value instanceof UserKey) {
        memberIds.add(((UserKey) value).getId());
      }
    }
    Intent result = new Intent();
    result.putStringArrayListExtra(EXTRA_SELECTED_MEMBER_IDS, memberIds);
    activity.setResult(Activity.RESULT_OK, result);
    activity.finish();
  }
}
