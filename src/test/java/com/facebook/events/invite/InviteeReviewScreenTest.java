package com.facebook.events.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.user.model.Name;
import com.facebook.user.model.UserKey;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The invitee review screen (fragment type 54) lists the friends that the event's friend picker
 * (type 55) picked, and closes with its toast for an event that no invite started. The friends
 * come from the contacts store, so the picks are made on the picker itself. The app is the one of
 * the manifest; it runs in a sandbox of its own, since the invite state is a process singleton.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.events.invite")
public class InviteeReviewScreenTest {

  @Test
  public void reviewListsTheFriendsPickedForTheEvent() {
    CaspianFriendSelectorFragment picker = (CaspianFriendSelectorFragment)
        open(FragmentConstants.caspianFriendSelectorFragmentType, "7").getCurrentFragment();
    picker.toggleToken(new SimpleUserToken(new Name("Ann", "Lee", "Ann Lee"), null, UserKey.fromFbId("21")));
    picker.toggleToken(new SimpleUserToken(new Name("Bo", "Chen", "Bo Chen"), null, UserKey.fromFbId("22")));

    FbChromeActivity review = open(FragmentConstants.inviteeReviewModeFragmentType, "7");

    String shown = texts(review.findViewById(R.id.events_invitee_review_list_view));
    assertTrue(shown, shown.contains("|Ann Lee|") && shown.contains("|Bo Chen|"));
  }

  @Test
  public void reviewOfAnEventNotBeingInvitedToClosesWithItsToast() {
    FbChromeActivity review = open(FragmentConstants.inviteeReviewModeFragmentType, "8");

    assertTrue(review.isFinishing());
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invite_selection_failed),
        ShadowToast.getTextOfLatestToast());
  }

  private static FbChromeActivity open(int fragmentType, String eventId) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT, fragmentType)
        .putExtra("event_id", eventId);
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    View decor = activity.getWindow().getDecorView();
    decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, 1080, 4000);
    return activity;
  }

  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.append(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out.toString();
  }
}
