package com.facebook.channels.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.channels.protocol.ChannelsModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The channel selector opens with the new-channel placeholder first, then the channels that the
 * fetcher delivers on the main thread once the screen is up; the close button ends the screen.
 * The app is the one of the manifest, with all its modules.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSelectorActivityTest {
  @Test
  public void showsPlaceholderThenFetchedChannelsAndCloses() {
    ActivityController<ChannelSelectorActivity> controller =
        Robolectric.buildActivity(ChannelSelectorActivity.class).setup();
    ChannelSelectorActivity activity = controller.get();
    GridView grid = (GridView) activity.findViewById(R.id.channel_selector_grid_view);

    assertEquals(4, grid.getAdapter().getCount());
    assertEquals(0, grid.getAdapter().getItemViewType(0));
    assertEquals("Channel1", ((ChannelsModel) grid.getAdapter().getItem(1)).getName());
    TextView name = (TextView) grid.getAdapter().getView(1, null, grid)
        .findViewById(R.id.channel_name);
    assertEquals("Channel1", name.getText().toString());

    activity.findViewById(R.id.channel_selector_close).performClick();
    assertTrue(activity.isFinishing());
    controller.destroy();
  }
}
