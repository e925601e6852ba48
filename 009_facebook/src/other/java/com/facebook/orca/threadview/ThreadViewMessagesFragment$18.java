/*
 * Callback for a photo download to temporary storage so the photo can be shared. A result that is
 * not FAILURE opens a share chooser for a JPEG SEND intent tied to one package. A FAILURE result
 * code or a thrown failure both soft-report the problem and show a generic error toast.
 */
package com.facebook.orca.threadview;

import android.content.Intent;

import com.facebook.R;
import com.facebook.messaging.media.download.DownloadedMedia;
import com.facebook.ui.toaster.ToastBuilder;
import com.google.common.util.concurrent.FutureCallback;

class ThreadViewMessagesFragment$18
    implements FutureCallback<DownloadedMedia>
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$18(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    private void handleDownloadedMedia(DownloadedMedia media)
    {
        // A completed download can still carry a FAILURE result code, so onSuccess alone does not
        // mean the file was saved.
        if (media.resultCode.equals(DownloadedMedia.ResultCode.FAILURE))
        {
            this.fragment.logger.softReport("ThreadViewMessagesFragment", "Could not save photo to temp storage for sharing");
            this.fragment.toaster.show(new ToastBuilder(R.string.error_desc_generic));
        }
        else
        {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/jpeg");
            // The downloaded media's uri goes in as the stream extra, so the target app receives
            // the saved file rather than the original message.
            intent.putExtra("android.intent.extra.STREAM", media.uri);
            // setPackage ties the SEND intent to that one package, so only that app's activities
            // can take the share.
            intent.setPackage("com.facebook.katana");
            this.fragment.activityLauncher.launchActivity(Intent.createChooser(intent, this.fragment.getString(R.string.share_via)), this.fragment.getContext());
        }
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        // Unlike the FAILURE path above, this report also carries the throwable, while the user
        // sees the same toast.
        this.fragment.logger.softReport("ThreadViewMessagesFragment", "Could not save photo to temp storage for sharing", throwable);
        this.fragment.toaster.show(new ToastBuilder(R.string.error_desc_generic));
    }

    @Override
    public void onSuccess(DownloadedMedia media)
    {
        handleDownloadedMedia(media);
    }
}
