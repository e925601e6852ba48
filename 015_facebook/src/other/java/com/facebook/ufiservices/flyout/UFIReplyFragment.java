/*
 * Specialises BaseUFIFragment for replies by overriding its hooks: it supplies the reply layout,
 * the reply hint strings, a reply adapter from the factory, and comment parameters flagged as
 * threaded replies. It also wires a click listener onto the replies arrow after the base view
 * setup.
 */
package com.facebook.ufiservices.flyout;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.api.ufiservices.AddCommentParams;
import com.facebook.api.ufiservices.FeedbackLoggingParams;
import com.facebook.ufiservices.cache.PendingFeedback;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.ufiservices.flyout.adapters.BaseFlyoutCommentsFlyoutAdapter;
import com.facebook.ufiservices.flyout.adapters.FlyoutAdapterFactory;
import com.facebook.ufiservices.flyout.adapters.FlyoutReplyAdapter;
import com.facebook.ufiservices.flyout.params.FlyoutParams;

public class UFIReplyFragment extends BaseUFIFragment
  implements UFIContentFragment {
  private ImageView repliesArrow;

  @Override
  protected BaseFlyoutCommentsFlyoutAdapter createAdapter(
      FlyoutAdapterFactory adapterFactory,
      PagedCommentCollection comments,
      FlyoutParams params,
      UFIFlyoutFragment$FlyoutType flyoutType) {
    // Delegates to createReplyAdapter, which keeps the narrower FlyoutReplyAdapter return type for
    // subclasses that override it.
    return createReplyAdapter(adapterFactory, comments, params, flyoutType);
  }

  @Override
  protected int getLayoutResId()
  {
    return R.layout.ufi_layout_reply;
  }

  @Override
  protected int getWriteHintResId()
  {
    return R.string.write_reply;
  }

  protected FlyoutReplyAdapter createReplyAdapter(FlyoutAdapterFactory adapterFactory, PagedCommentCollection comments, FlyoutParams params, UFIFlyoutFragment$FlyoutType flyoutType)
  {
    return adapterFactory.createReplyAdapter(comments, params, flyoutType);
  }

  @Override
  protected int getPageVoiceHintResId()
  {
    // Hint used when the reply is written in a page's voice rather than the user's.
    return R.string.commenter_write_reply_in_page_voice;
  }

  @Override
  public void initViews(View v, Bundle savedInstanceState)
  {
    // Base setup runs first; only then is the arrow looked up and given its listener, an instance
    // of UFIReplyFragment$1 bound to this fragment.
    super.initViews(v, savedInstanceState);
    this.repliesArrow = ((ImageView)findView(R.id.replies_arrow));
    this.repliesArrow.setOnClickListener(new UFIReplyFragment$1(this));
  }

  @Override
  protected AddCommentParams.Builder createAddCommentParamsBuilder(String text, PendingFeedback pendingFeedback, FeedbackLoggingParams feedbackLoggingParams)
  {
    // Feedback ids and target come from the pending feedback. isReply and isThreaded are passed as
    // strings through Boolean.toString, so both hold the text true.
    return AddCommentParams.newBuilder().setFeedbackId(pendingFeedback.getFeedbackIds().feedbackId).setLegacyId(pendingFeedback.getFeedbackIds().legacyId).setFeedbackTarget(pendingFeedback.getFeedbackTarget()).setFeedbackLoggingParams(feedbackLoggingParams).setText(text).setIsReply(Boolean.toString(true)).setIsThreaded(Boolean.toString(true));
  }
}
