package com.facebook.orca.threadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.messaging.attachments.OtherAttachmentData;
import com.facebook.widget.CustomLinearLayout;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The attachments of a message row that are no photo, video or audio (files and the like), each
 * shown by its name; a tap on one goes to the row's listener.
 */
public class ThreadViewOtherAttachmentsView extends CustomLinearLayout {

  public ThreadViewOtherAttachmentsView(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }

  public ThreadViewOtherAttachmentsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  /**
   * Attachments of the viewer's own messages sit at the end of the row, others at the start.
   */
  public void setShowForMeUser(boolean showForMeUser) {
    setGravity(showForMeUser ? Gravity.END : Gravity.START);
  }

  /**
   * Shows these files by their names; a tap on one tells the listener.
   */
  public void setAttachments(
      List<OtherAttachmentData> attachments, @Nullable final MessageItemView$Listener listener) {
    removeAllViews();
    for (final OtherAttachmentData attachment : attachments) {
      TextView name = new TextView(getContext());
      name.setText(attachment.fileName);
      name.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (listener != null) {
            listener.onOtherAttachmentClicked(attachment);
          }
        }
      });
      addView(name);
    }
  }
}
