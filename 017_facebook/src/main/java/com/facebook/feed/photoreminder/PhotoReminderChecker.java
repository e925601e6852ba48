/*
 * Queries the device media store for camera JPEGs and derives reminder data from them: the newest
 * capture time, the paths from the last hour of shooting, and face counts on a few recent photos.
 * Every query shares one projection, selection and newest-first sort, and each limits its result
 * to 30 rows or fewer. Face detection runs asynchronously, with results delivered on the UI
 * executor to the listener given via setListener, so setListener must be called first. The
 * last-seen reminder timestamp is read from shared preferences.
 */
package com.facebook.feed.photoreminder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.facerec.manager.FaceRecManager;
import com.facebook.feed.prefs.keys.FeedPrefKeys;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class PhotoReminderChecker {
    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Column 0 is datetaken and column 1 is the file path; the getters below read the columns by
     * these indexes.
     */
    private static final String[] PROJECTION = new String[]{"datetaken", "_data"};
    // JPEG images whose path points into a camera folder
    private static final String SELECTION = StringUtil.format("%s = 'image/jpeg' AND (LOWER(%s) LIKE '%%dcim%%' or LOWER(%s) LIKE '%%camera%%')", "mime_type", "_data", "_data");
    private final Context context;
    private final FbSharedPreferences fbSharedPreferences;
    private final PhotoReminderQuickExperimentManager photoReminderQuickExperimentManager;
    private final Lazy<FaceRecManager> faceRecManager;
    private final BitmapUtils bitmapUtils;
    private final Executor uiExecutor;
    private final PhotoReminderLogger photoReminderLogger;
    private final PhotoInsightsLogger photoInsightsLogger;
    /**
     * Package-private so the detection callback can read it when results arrive.
     */
    PhotoReminderCheckerListener listener;

    private static PhotoReminderChecker createInstance(InjectorLike injectorLike) {
        return new PhotoReminderChecker(injectorLike.getInstance(Context.class), FbSharedPreferencesImpl.getInstance(injectorLike), PhotoReminderQuickExperimentManager.getInstance(injectorLike), FaceRecManager.getLazy(injectorLike), BitmapUtils.getInstance(injectorLike), ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injectorLike), PhotoReminderLogger.getInstance(injectorLike), PhotoInsightsLogger.getInstance(injectorLike));
    }

    /**
     * Builds a new checker on every call rather than sharing one, so each caller's listener stays
     * separate.
     */
    public static PhotoReminderChecker getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public PhotoReminderChecker(Context context, FbSharedPreferences fbSharedPreferences, PhotoReminderQuickExperimentManager photoReminderQuickExperimentManager, Lazy<FaceRecManager> lazy, BitmapUtils bitmapUtils, @ForUiThread Executor executor, PhotoReminderLogger photoReminderLogger, PhotoInsightsLogger photoInsightsLogger) {
        this.context = context;
        this.fbSharedPreferences = fbSharedPreferences;
        this.photoReminderQuickExperimentManager = photoReminderQuickExperimentManager;
        this.faceRecManager = lazy;
        this.bitmapUtils = bitmapUtils;
        this.uiExecutor = executor;
        this.photoReminderLogger = photoReminderLogger;
        this.photoInsightsLogger = photoInsightsLogger;
    }

    public final void setListener(PhotoReminderCheckerListener photoReminderCheckerListener) {
        this.listener = photoReminderCheckerListener;
    }

    public final long getLatestPhotoTakenTime() {
        long dateTaken;
        // LIMIT 1 is appended to the sort order so the provider returns only the newest matching
        // row.
        Cursor query = this.context.getContentResolver().query(IMAGES_URI, PROJECTION, SELECTION, null, "datetaken DESC LIMIT 1");
        if (query == null) {
            // Returns -1 both when the query fails and when no camera JPEG exists, so callers
            // cannot tell the two cases apart.
            return -1;
        }
        if (query.moveToNext()) {
            dateTaken = query.getLong(0);
        } else {
            dateTaken = -1;
        }
        query.close();
        return dateTaken;
    }

    public final long getLastTimestamp() {
        // Returns 0 when no timestamp has been stored yet.
        return this.fbSharedPreferences.getLong(FeedPrefKeys.PHOTO_REMINDER_LAST_TIMESTAMP, 0L);
    }

    private List<String> getRecentPhotoPaths() {
        return queryRecentPhotoPaths();
    }

    private List<String> queryRecentPhotoPaths() {
        // Returns up to 30 paths, newest first, and an empty list when the query returns no
        // cursor.
        Cursor query = this.context.getContentResolver().query(IMAGES_URI, PROJECTION, SELECTION, null, "datetaken DESC LIMIT 30");
        List paths = Lists.newArrayListWithCapacity(30);
        if (query != null) {
            int i = 0;
            while (query.moveToNext() && i < 30) {
                paths.add(query.getString(1));
                i++;
            }
            query.close();
        }
        return paths;
    }

    /**
     * The hour is measured back from the newest photo, not from now: if the newest photo is at
     * 10,000,000 ms, a photo at 6,400,001 is included, one at 6,400,000 ends the scan, and at most
     * 30 paths are returned.
     */
    public final List<String> getPhotoPathsFromLastHour() {
        Cursor query = this.context.getContentResolver().query(IMAGES_URI, PROJECTION, SELECTION, null, "datetaken DESC LIMIT 30");
        List paths = Lists.newArrayListWithCapacity(30);
        if (query == null) {
            return paths;
        }
        long newest = -1;
        while (query.moveToNext()) {
            long dateTaken = query.getLong(0);
            // The first row is the newest because of the descending sort, so it sets the reference
            // time.
            if (newest == -1) {
                newest = dateTaken;
            }
            // stop at photos taken more than an hour before the newest one
            if (newest - 3600000L >= dateTaken) {
                break;
            }
            paths.add(query.getString(1));
        }
        query.close();
        return paths;
    }

    /**
     * Because i is incremented before the check, the fifth path triggers the break, so at most
     * four photos are submitted; each callback runs on the UI executor.
     */
    public final void detectFacesOnRecentPhotos() {
        Iterator it = getRecentPhotoPaths().iterator();
        int i = 0;
        while (it.hasNext()) {
            String photoPath = (String) it.next();
            i++;
            if (i >= 5) {
                break;
            }
            // The rotation read from the file is passed along with the path for each detection
            // call.
            Futures.addCallback(this.faceRecManager.get().detectFaces(photoPath, BitmapUtils.getRotationFromFile(photoPath)), new PhotoReminderChecker$1(this), this.uiExecutor);
        }
    }
}
