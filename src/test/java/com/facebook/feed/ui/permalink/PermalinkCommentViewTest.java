/*
 * Binds a blank GraphQLComment to a REPLY_LAST PermalinkCommentView with only the fourth bind
 * argument true, then expects the last child of the comment container to show the
 * flyout_comment_offline string.
 */
package com.facebook.feed.ui.permalink;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLComment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A reply that waits for the network is shown with the note that it will post later. */
@RunWith(RobolectricTestRunner.class)
public class PermalinkCommentViewTest {
  @Test
  public void anOfflineReplyShowsItsOfflineNote() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    PermalinkCommentView view =
        new PermalinkCommentView(activity, BasePermalinkCommentView.ViewType.REPLY_LAST);

    // The comment is a fresh GraphQLComment with no fields set, and among the flags only the
    // fourth is true.
    view.bindComment("f1", new GraphQLComment(), false, true, null);

    ViewGroup row = (ViewGroup) view.findViewById(R.id.permalink_comment_container);
    // The note must be the container's last child, so a view added after it would break this
    // lookup.
    TextView note = (TextView) row.getChildAt(row.getChildCount() - 1);
    assertEquals(activity.getString(R.string.flyout_comment_offline), note.getText().toString());
  }
}
