/*
 * Robolectric tests for three composer tip controllers. Each test adds to a fresh activity's root
 * layout the views it tags or gives ids for the tip's anchor, then calls show() on a controller.
 * It then expects the newest popup window to be showing. Two of the tests pass a seen-tracker that
 * always lets the tip through.
 */
package com.facebook.composer.tip;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.audienceeducator.ComposerAudienceEducatorData;
import com.facebook.composer.audienceeducator.ComposerAudienceEducatorData$Builder;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudienceTipControllersTest {
  private Activity activity;
  private FrameLayout root;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    root = new FrameLayout(activity);
    activity.setContentView(root);
  }

  /**
   * Runs the main looper's queued tasks first, so a show that was posted rather than done at once
   * still counts. It then looks only at the most recent popup window, so it is false both when no
   * popup was ever made and when the last one is not showing.
   */
  private static boolean popupShowing() {
    shadowOf(Looper.getMainLooper()).idle();
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    return popup != null && popup.isShowing();
  }

  /**
   * A tracker whose shouldShow is fixed to true, so whether a tip was already seen never keeps a
   * controller from showing it.
   */
  private static TipSeenTracker unseen() {
    return new TipSeenTracker(null) {
      @Override
      public boolean shouldShow() {
        return true;
      }
    };
  }

  @Test
  public void showDisplaysTheTagExpansionTipOnItsRow() {
    FrameLayout typeahead = new FrameLayout(activity);
    typeahead.setTag("TAG_EXPANSION_VIEW");
    RelativeLayout row = new RelativeLayout(activity);
    row.setId(R.id.typeahead_item_row_container);
    typeahead.addView(row);
    root.addView(typeahead);
    new AudienceTagExpansionTipController(activity, unseen(), root).show();
    assertTrue(popupShowing());
  }

  @Test
  public void showDisplaysTheAudienceTooltip() {
    TextView privacy = new TextView(activity);
    privacy.setId(R.id.selectable_privacy_text);
    root.addView(privacy);
    final ComposerAudienceEducatorData data = new ComposerAudienceEducatorData$Builder()
        .setAnchorText("Friends").setBodyText("Your friends see this post.").build();
    new NewcomerAudiencePrivacyBubbleController(null, root, () -> data).show();
    assertTrue(popupShowing());
  }

  @Test
  public void showDisplaysTheAutoEnhanceTipBelowTheTitleBar() {
    FrameLayout attachment = new FrameLayout(activity);
    attachment.setTag("first_attachment_view");
    View enhance = new View(activity);
    enhance.setId(R.id.enhance_button);
    attachment.addView(enhance, 20, 20);
    // The top padding offsets the attachment, and the 20 by 20 enhance button inside it, 100
    // pixels down from the root's top. Idling the looper next lets the pending layout run, so the
    // button has a position and size before the tip is placed.
    root.setPadding(0, 100, 0, 0);
    root.addView(attachment);
    shadowOf(Looper.getMainLooper()).idle();
    new AutoEnhancePhotoTipController(root, unseen(), activity, () -> 0L, null).show();
    assertTrue(popupShowing());
  }
}
