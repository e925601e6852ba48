/*
 * Keeps a local set of predownloaded video ads in step with the list the server returns. For each
 * intent, shouldFetch checks the static next-fetch time. When a fetch goes ahead, expired
 * downloaded videos are first cleaned up, at most once a day. The service then fetches the server
 * list and diffs it against the database, or replaces everything on a forced update. It removes
 * stale rows, downloads and files, and queues new downloads. Finally it clamps the interval the
 * server returned and, when needed, resets a repeating alarm that sends this service another
 * intent. The timing fields are static, so they are shared by service instances in one process and
 * reset when the process restarts.
 */
package com.facebook.videoads.scheduler;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.facebook.base.service.FbIntentService;
import com.facebook.common.alarm.FbAlarmManager;
import com.facebook.common.alarm.FbAlarmManagerImpl;
import com.facebook.common.init.AppInitLockHelper;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.downloader.DownloadNetworkPreference;
import com.facebook.downloader.DownloadRequest;
import com.facebook.downloader.DownloadRequestFactory;
import com.facebook.downloader.FbDownloadManager;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.videoads.analytics.VideoAdsLogger;
import com.facebook.videoads.analytics.VideoAdsLogger$VideoAdDeleteReason;
import com.facebook.videoads.analytics.VideoAdsLogger$VideoAdFetchErrCode;
import com.facebook.videoads.analytics.VideoAdsLogger$VideoAdsDeleteParams;
import com.facebook.videoads.analytics.VideoAdsLogger$VideoAdsDeleteParams$Builder;
import com.facebook.videoads.analytics.VideoAdsLogger$VideoAdsLoggingParam;
import com.facebook.videoads.analytics.VideoAdsLogger$VideoAdsLoggingParam$Builder;
import com.facebook.videoads.database.LocalVideoAdUnit;
import com.facebook.videoads.database.VideoAdsDatabase;
import com.facebook.videoads.database.VideoAdsDatabase$VideoAdStatus;
import com.facebook.videoads.graphql.GraphQLPduVideoAdUnit;
import com.facebook.videoads.protocol.PduVideoAdFetchMethod;
import com.facebook.videoads.protocol.PduVideoAdFetchParams;
import com.facebook.videoads.protocol.PduVideoAdFetchResult;
import com.facebook.videoads.protocol.VideoAdsException;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.inject.Provider;

@TargetApi(9)
public class VideoAdsFetchService extends FbIntentService
{
    /**
     * Despite its name, this holds the time the next fetch is planned, clock.now() plus the
     * interval, set in scheduleNextFetch. The initial -1 makes (-1 - now) negative, so the first
     * intent always fetches.
     */
    private static long lastFetchMillis = -1L;
    /**
     * Set only when deleteExpiredVideos finds at least one local row. At -1, isFetchDue returns
     * true.
     */
    private static long lastCleanupMillis = -1L;
    /**
     * Tracks whether this process has set the repeating alarm, so scheduleAlarm knows to cancel
     * the previous one first.
     */
    private static boolean alarmScheduled = false;
    /**
     * Interval of the alarm currently set, 3 hours to start with. scheduleNextFetch compares
     * against it to skip rescheduling when the interval is unchanged.
     */
    private static long scheduleIntervalMillis = 10800000L;

    /**
     * Default of 3 hours, used when the fetch fails or returns an invalid result.
     */
    private static final long fetchIntervalMillis = 10800000L;
    private static final long minimumFetchIntervalMillis = 300000L;
    private static final long maximumFetchIntervalMillis = 86400000L;

    /**
     * 0x300000 bytes is 3 MiB (3,145,728 bytes), the maximum size passed to each download request.
     */
    private static final long defaultVideoSizeCap = 0x300000L;

    /**
     * Ids of server units whose end time has passed. markExpiredUnits fills it, and
     * deleteStaleUnits reads it to choose the EXPIRED delete reason instead of
     * SERVER_LIST_DIFFERENT.
     */
    private HashSet<String> expiredVideoIds;

    private SingleMethodRunner methodRunner;
    private PduVideoAdFetchMethod fetchMethod;
    private FbAlarmManager alarmManager;
    private Clock clock;
    private Context context;
    private Provider<VideoAdsLogger> loggerProvider;
    private FbSharedPreferences prefs;
    private FbDownloadManager downloadManager;
    private VideoAdsDatabase database;
    private DownloadRequestFactory downloadRequestFactory;

    public VideoAdsFetchService()
    {
        super("VideoAdsFetchService");
        expiredVideoIds = Sets.newHashSet();
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // With redelivery on, the system resends the intent if the process dies before
        // handleIntent finishes.
        setIntentRedelivery(true);
        AppInitLockHelper.initialize(this);
        FbInjector fbinjector = FbInjector.get(this);
        fetchMethod = PduVideoAdFetchMethod.getInstance(fbinjector);
        loggerProvider = VideoAdsLogger.getProvider(fbinjector);
        methodRunner = SingleMethodRunnerImpl.getInstance(fbinjector);
        alarmManager = FbAlarmManagerImpl.getInstance(fbinjector);
        downloadManager = FbDownloadManager.getInstance(fbinjector);
        clock = SystemClockMethodAutoProvider.getInstance(fbinjector);
        context = fbinjector.getInstance(Context.class);
        prefs = fbinjector.getInstance(FbSharedPreferences.class);
        database = VideoAdsDatabase.getInstance(fbinjector);
        downloadRequestFactory = DownloadRequestFactory.getInstance(fbinjector);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Start/restart ad download scheduler
        if (intent != null) {
            // Intents from the alarm always carry false, so only an external sender can force an
            // update.
            boolean force_update = intent.getBooleanExtra("videoads_force_update", false);
            long interval_millis = 0L;
            VideoAdsLogger videoadslogger = loggerProvider.get();
            if (shouldFetch(force_update)) {
                // Cleanup runs only before a fetch, and only if it has never run or ran at least
                // 24 hours ago.
                if (isFetchDue())
                    deleteExpiredVideos();

                // Returns the 3-hour default when the fetch fails, so the next fetch is still
                // scheduled after an error.
                interval_millis = fetchAndGetInterval(force_update, videoadslogger);

                scheduleNextFetch(interval_millis, videoadslogger);
            }
        }
    }

    private long fetchAndGetInterval(boolean force_update, VideoAdsLogger videoadslogger) {

        PduVideoAdFetchResult videoads;
        long interval_millis;

        interval_millis = fetchIntervalMillis;
        videoads = fetchFromServer(videoadslogger);
        if (videoads != null && videoads.isValid()) {
            syncVideoAds(force_update, videoads, videoadslogger);
            // The server's interval is used as is here; scheduleNextFetch clamps it afterwards.
            interval_millis = videoads.getFetchIntervalMillis();
        }

        return interval_millis;
    }


    private PduVideoAdFetchResult fetchFromServer(VideoAdsLogger videoadslogger)
    {
        PduVideoAdFetchParams videoadfetchparams;
        PduVideoAdFetchResult pduvideoadfetchresult;
        videoadfetchparams = new PduVideoAdFetchParams();
        try {
            // Runs the method on this worker thread and returns the parsed result directly.
            pduvideoadfetchresult = methodRunner.run(fetchMethod, videoadfetchparams);
            return pduvideoadfetchresult;
        }
        catch (Exception exception)
        {
            // Every exception, including parse errors rethrown by the fetch method, is logged as
            // FAILED_FETCH and turned into a null result.
            videoadslogger.logFetchError(VideoAdsLogger$VideoAdFetchErrCode.FAILED_FETCH, exception);

        }

        pduvideoadfetchresult = null;

        return pduvideoadfetchresult;
    }

    private void syncVideoAds(boolean force_update, PduVideoAdFetchResult videoads, VideoAdsLogger videoadslogger) {
        List<GraphQLPduVideoAdUnit> server_videoadunits = videoads.getAdUnits();
        List<LocalVideoAdUnit> local_videoadunits = database.getAllVideoAds();
        List<LocalVideoAdUnit> delete_videoadunits;
        List<GraphQLPduVideoAdUnit> add_videoadunits;

        // Throws NullPointerException outside any catch, so it escapes handleIntent.
        Preconditions.checkNotNull(server_videoadunits);
        Preconditions.checkNotNull(local_videoadunits);

        // Construct a difference list of the server vs local.  A difference can mean a
        // new ad to download from the server or a video to delete if it's not present
        // on the server
        delete_videoadunits = Lists.newArrayList();
        add_videoadunits = Lists.newArrayList();
        // Cleared before markExpiredUnits refills it for this run.
        expiredVideoIds.clear();

        // Edits the server list in place, removing nulls, invalid units and expired units, so the
        // later steps see only usable units.
        markExpiredUnits(videoadslogger, server_videoadunits);

        // A forced update replaces all local ads with the server's list
        if (force_update) {
            // On a forced update, every local row is deleted, even one the server still lists, and
            // every server unit is queued again with forced download.
            delete_videoadunits.addAll(local_videoadunits);
            add_videoadunits.addAll(server_videoadunits);
        } else {
            partitionUnits(server_videoadunits, local_videoadunits, delete_videoadunits, add_videoadunits, videoadslogger);
        }

        // Deletion must come before adding. deleteByVideoId works by video id, so in a forced
        // update it would otherwise remove rows that replaceVideoAd had just written for the same
        // videos.
        deleteStaleUnits(delete_videoadunits, videoadslogger);
        addVideos(add_videoadunits, force_update, videoadslogger);
    }


    private void markExpiredUnits(VideoAdsLogger videoadslogger, List<GraphQLPduVideoAdUnit> server_videoadunits)
    {
        long millis = clock.now();
        // Drops every null entry so the loop below can dereference each unit.
        server_videoadunits.removeAll(Collections.singleton(null));
        List<GraphQLPduVideoAdUnit> invalid_units = Lists.newArrayList();
        List<GraphQLPduVideoAdUnit> expired_units = Lists.newArrayList();

        // Checks run in order: a missing video, an empty id or a missing time range marks a unit
        // invalid; otherwise it is expired when now exceeds the end time in seconds times 1000.
        // For example, an end time of 1,700,000,000 s becomes 1,700,000,000,000 ms. Units that are
        // neither invalid nor expired stay in the list.
        for (GraphQLPduVideoAdUnit videounit: server_videoadunits) {
            if (videounit.video == null) {
                invalid_units.add(videounit);

            } else if (StringUtil.isEmpty(videounit.video.id)) {
                invalid_units.add(videounit);

            } else if (videounit.time_range == null) {
                invalid_units.add(videounit);

            } else if (millis > videounit.time_range.getEndTime() * 1000L) {
                expired_units.add(videounit);
                expiredVideoIds.add(videounit.video.id);
            }
        }

        if (invalid_units.size() > 0) {
            // Removal happens after the loop to avoid modifying the list while iterating it.
            server_videoadunits.removeAll(invalid_units);
            videoadslogger.logInvalidAds(invalid_units);
        }

        if (expired_units.size() > 0) {
            server_videoadunits.removeAll(expired_units);
            videoadslogger.logExpiredAds(millis, expired_units);
        }
    }

    /**
     * Removes each given local unit in this order: mark it DELETING, remove its download, log,
     * delete its file, delete its row. An exception for one unit is logged as REMOVE_DB_FAILED and
     * the loop moves on to the next.
     */
    private void deleteStaleUnits(List<LocalVideoAdUnit> delete_videoadunits, VideoAdsLogger videoadslogger)
    {
        LocalVideoAdUnit videoadunit;
        Iterator<LocalVideoAdUnit> iterator;
        iterator = delete_videoadunits.iterator();

        while (iterator.hasNext()) {
            videoadunit = iterator.next();
            try {

                // Marking comes first, so if a later step throws, the row keeps the DELETING
                // status instead of DOWNLOADED.
                database.updateStatusByVideoId(videoadunit.videoId, VideoAdsDatabase$VideoAdStatus.DELETING.value);

                downloadManager.removeDownload(videoadunit.downloadId, DownloadRequest.DownloadType.VIDEOAD, videoadunit.videoId);

                // logDelete
                VideoAdsLogger$VideoAdsLoggingParam loggingParam =
                    videoadslogger.createLoggingParam((new VideoAdsLogger$VideoAdsLoggingParam$Builder()).setVideoId(videoadunit.videoId));

                VideoAdsLogger$VideoAdDeleteReason reason;

                if (expiredVideoIds.contains(videoadunit.videoId)) {
                    reason = VideoAdsLogger$VideoAdDeleteReason.EXPIRED;
                } else {
                    reason = VideoAdsLogger$VideoAdDeleteReason.SERVER_LIST_DIFFERENT;
                }

                videoadslogger.logDelete(loggingParam, reason);
                VideoAdsLogger$VideoAdsDeleteParams params = (new VideoAdsLogger$VideoAdsDeleteParams$Builder(reason)).build();

                File file;
                // The file and its log entry are removed only when the path is non-empty and the
                // file exists. The row is deleted either way.
                if (!StringUtil.isEmpty(videoadunit.filePath) && (file = new File(videoadunit.filePath)) != null && file.exists()) {
                    file.delete();
                    videoadslogger.logFileDeleted(loggingParam, params);
                }

                database.deleteByVideoId(videoadunit.videoId);
            }
            catch (Exception exception)
            {
                videoadslogger.logFetchError(VideoAdsLogger$VideoAdFetchErrCode.REMOVE_DB_FAILED, exception);
            }
        }

        // Cleared so the ids do not leak into the next sync.
        expiredVideoIds.clear();
    }

    /**
     * Queues a download and writes a database row for each unit. A failure for one unit, including
     * a failed enqueue, is logged as ADD_DB_FAILED and the remaining units are still processed.
     */
    private void addVideos(List<GraphQLPduVideoAdUnit> add_videoadunits, boolean force_update, VideoAdsLogger videoadslogger)
    {
        long timestamp;

        timestamp = 0;
        // Reads the clock once, only when there is something to add, and shares that value with
        // every row written in this call.
        if (add_videoadunits.size() > 0)
            timestamp = clock.now();

        Iterator<GraphQLPduVideoAdUnit> iterator = add_videoadunits.iterator();
        while (iterator.hasNext()) {
            GraphQLPduVideoAdUnit advideounit = iterator.next();

            // Units without a video are skipped without logging.
            if (advideounit.video == null) {
                continue;
            }

            try {
                // Wi-Fi is always allowed. The MOBILE bit is ORed in when any listed connection
                // type is a mobile type or "ANY".
                int networkPreferenceInt = DownloadNetworkPreference.NetworkPreference.WIFI.value;
                if (advideounit.valid_connection_types != null && allowsMobileNetwork(advideounit.valid_connection_types)) {
                        networkPreferenceInt |= DownloadNetworkPreference.NetworkPreference.MOBILE.value;
                }
                DownloadNetworkPreference networkPreference = downloadRequestFactory.createNetworkPreference(networkPreferenceInt);

                // The video id is used as the request id, and the force flag decides whether the
                // download manager forces the download.
                DownloadRequest request = DownloadRequest.Builder.newBuilder()
                        .setDownloadType(DownloadRequest.DownloadType.VIDEOAD)
                        .setUrl(advideounit.video.playable_url)
                        .setNetworkPreference(networkPreference)
                        .setMediaType("video")
                        .setMaxSize(defaultVideoSizeCap)
                        .setForceDownload(force_update)
                        .setRequestId(advideounit.video.id)
                        .build();

                // Queue the download and record it in the database
                long downloadId = downloadManager.enqueue(request);

                VideoAdsLogger$VideoAdsLoggingParam loggingParam =
                        videoadslogger.createLoggingParam((new VideoAdsLogger$VideoAdsLoggingParam$Builder()).setVideoId(advideounit.video.id));

                // A download id of -1 means the enqueue failed. The download status is then
                // logged, and the thrown VideoAdsException is caught below.
                if (downloadId != -1L) {
                    // The third argument is true for Wi-Fi-only units, the inverse of the mobile
                    // check above. time_range is non-null here because markExpiredUnits removed
                    // units without one.
                    database.replaceVideoAd(advideounit.video.id, advideounit.video.playable_url,
                        !(advideounit.valid_connection_types != null && allowsMobileNetwork(advideounit.valid_connection_types)),
                        advideounit.time_range.getStartTime(), advideounit.time_range.getEndTime(), downloadId, timestamp);
                    videoadslogger.logDownloadQueued(loggingParam);
                } else {
                    videoadslogger.logDownloadQueueFailed(loggingParam, downloadManager.getDownloadStatus(downloadId, DownloadRequest.DownloadType.VIDEOAD, advideounit.video.id));
                    throw new VideoAdsException("VideoAdsFetchService::addVideos: Unable to queue download");
                }
            }
            catch (Exception exception)
            {
                videoadslogger.logFetchError(VideoAdsLogger$VideoAdFetchErrCode.ADD_DB_FAILED, exception);
            }
        }
    }

    /**
     * In two passes, puts local rows the server no longer lists into the delete list, and server
     * units not yet downloaded or recently queued into the add list. For example, local {A, B}
     * both DOWNLOADED and server {B, C} give delete {A} and add {C}. A unit listed twice by the
     * server and absent locally is added twice.
     */
    private void partitionUnits(List<GraphQLPduVideoAdUnit> server_videoadunits, List<LocalVideoAdUnit> local_videoadunits, List<LocalVideoAdUnit> delete_videoadunits, List<GraphQLPduVideoAdUnit> add_videoadunits, VideoAdsLogger videoadslogger)
    {
        Iterator<LocalVideoAdUnit> iterator1 = local_videoadunits.iterator();
        LocalVideoAdUnit localvideounit;
        Iterator<GraphQLPduVideoAdUnit> iterator;
        GraphQLPduVideoAdUnit servervideounit;
        while (iterator1.hasNext()) {
            localvideounit = iterator1.next();

            if (!containsVideo(server_videoadunits, localvideounit.videoId)) {
                delete_videoadunits.add(localvideounit);
            }
        }

        iterator = server_videoadunits.iterator();
        while (iterator.hasNext()) {
            servervideounit = iterator.next();

            if (servervideounit.video != null) {
                if (!isVideoDownloaded(local_videoadunits, servervideounit.video.id, videoadslogger)) {
                    add_videoadunits.add(servervideounit);
                }
            }
        }
    }

    /**
     * Linear search skipping null units and units without a video, so partitioning costs local
     * count times server count comparisons.
     */
    private boolean containsVideo(List<GraphQLPduVideoAdUnit> server_videoadunits, String videoId)
    {
        Iterator<GraphQLPduVideoAdUnit> iterator = server_videoadunits.iterator();
        while (iterator.hasNext()) {
            GraphQLPduVideoAdUnit videoadunit = iterator.next();

            if (videoadunit != null && videoadunit.video != null && videoadunit.video.id.equals(videoId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true for a matching row that is DOWNLOADED, or QUEUED_FOR_DOWNLOAD with less than 8
     * hours (28,800,000 ms) elapsed.
     */
    private boolean isVideoDownloaded(List<LocalVideoAdUnit> local_videoadunits, String videoId, VideoAdsLogger videoadslogger)
    {
        LocalVideoAdUnit localvideounit;
        Iterator<LocalVideoAdUnit> iterator;

        iterator = local_videoadunits.iterator();

        while (iterator.hasNext()) {
            localvideounit = iterator.next();

            if (localvideounit.videoId.equals(videoId) && localvideounit.status.equals(VideoAdsDatabase$VideoAdStatus.DOWNLOADED.value)) {
                return true;
            } else if (localvideounit.videoId.equals(videoId) && localvideounit.status.equals(VideoAdsDatabase$VideoAdStatus.QUEUED_FOR_DOWNLOAD.value)) {
                // A download queued for less than 8 hours is still pending; an older one is dropped
                if (clock.now() - localvideounit.queuedMillis < 28800000L) {
                    return true;
                } else {
                    // For example, a row queued 9 hours ago gives 32,400,000 ms, which is not
                    // below the limit. Its download is removed and the search goes on, so unless
                    // another row matches, the unit is queued again.
                    downloadManager.removeDownload(localvideounit.downloadId, DownloadRequest.DownloadType.VIDEOAD, localvideounit.videoId);
                    videoadslogger.logStaleDownloadRemoved(videoId);
                }
            }
        }

        return false;
    }

    /**
     * Matches exact uppercase strings only. Any other value, such as a Wi-Fi-only type, leaves the
     * unit restricted to Wi-Fi.
     */
    private boolean allowsMobileNetwork(List<String> connection_types) {
        Iterator<String> iterator = connection_types.iterator();
        while (iterator.hasNext()) {
            String type = iterator.next();

            if (type.equals("2G") || type.equals("3G") || type.equals("4G") || type.equals("EDGE") || type.equals("ANY")) {
                return true;
            }
        }

        return false;
    }

    private void scheduleNextFetch(long interval_millis, VideoAdsLogger videoadslogger)
    {

        // Calculate the schedule interval
        // The interval is capped at 24 hours and is at least 5 minutes, then it is
        // rounded down to the nearest 30 minutes with a minimum of one hour
        if (interval_millis > maximumFetchIntervalMillis) {
            interval_millis = maximumFetchIntervalMillis;
        }
        // For example, 6,000,000 ms (100 min) rounds to 5,400,000; 120,000 ms is raised to
        // 300,000, rounds down to 0 and becomes 3,600,000; and 30 hours is capped at 86,400,000.
        interval_millis = clampInterval(interval_millis >= minimumFetchIntervalMillis ? interval_millis : minimumFetchIntervalMillis);

        boolean alarm_needed = false;
        long scheduled_time = clock.now() + interval_millis;
        // The next fetch time is stored even when the alarm is left unchanged.
        setLastFetchMillis(scheduled_time);

        // The preferences and the alarm are updated only when this process has no alarm yet or the
        // interval has changed.
        if (!alarmScheduled) {

            alarm_needed = true;

        } else if (interval_millis != scheduleIntervalMillis) {

            alarm_needed = true;
        }

        if (alarm_needed) {
            // commit writes the scheduled time and interval synchronously before the alarm is set.
            prefs.edit().putLong(VideoAdsSchedulerConstants.scheduledTimeKey, scheduled_time).putLong(VideoAdsSchedulerConstants.scheduleIntervalKey, interval_millis).commit();
            scheduleAlarm(interval_millis, videoadslogger);
        }
    }

    private boolean shouldFetch(boolean isForceUpdate)
    {
        // Fetch when forced, when the next scheduled fetch is less than 30 minutes
        // away, or when it is more than a day away
        long now = clock.now();

        // For example, a next fetch 2 hours away gives 7,200,000 ms, which is neither below
        // 1,800,000 nor above 86,400,000, so the intent is skipped. An alarm firing at or after
        // the planned time gives a difference of zero or less, so it fetches.
        if (!(isForceUpdate || (lastFetchMillis - now) < 1800000L || (lastFetchMillis - now) > maximumFetchIntervalMillis)) {
            return false;
        }

        return true;
    }

    /**
     * Public and independent of the server list. Only DOWNLOADED rows past their end time are
     * removed; queued rows are left alone.
     */
    public void deleteExpiredVideos()
    {

        // Proceed to delete already downloaded videos that have passed their expiration.
        List<LocalVideoAdUnit> local_videoadunits = database.getAllVideoAds();
        if (local_videoadunits == null)
        {
            // Returning before setLastCleanupMillis keeps isFetchDue true while the table is null
            // or empty.
            return;
        }
        if (local_videoadunits.size() == 0) {
            return;
        }

        VideoAdsLogger videoadslogger = loggerProvider.get();

        long millis = clock.now();
        setLastCleanupMillis(millis);

        Iterator<LocalVideoAdUnit> iterator = local_videoadunits.iterator();
        while (iterator.hasNext()) {
            LocalVideoAdUnit localvideoadunit = iterator.next();

            // endTime is in seconds, so it is scaled to milliseconds before comparing with the
            // clock.
            if ((millis > localvideoadunit.endTime * 1000L) && localvideoadunit.status.equals(VideoAdsDatabase$VideoAdStatus.DOWNLOADED.value)) {
                try {
                    database.updateStatusByVideoId(localvideoadunit.videoId, VideoAdsDatabase$VideoAdStatus.DELETING.value);

                    // Remove the downloads table entry
                    downloadManager.removeDownload(localvideoadunit.downloadId, DownloadRequest.DownloadType.VIDEOAD, localvideoadunit.videoId);

                    // logDelete
                    VideoAdsLogger$VideoAdsLoggingParam loggingParam =
                        videoadslogger.createLoggingParam((new VideoAdsLogger$VideoAdsLoggingParam$Builder()).setVideoId(localvideoadunit.videoId));
                    videoadslogger.logDelete(loggingParam, VideoAdsLogger$VideoAdDeleteReason.EXPIRED);

                    File file;
                    // Delete the video file
                    if (!StringUtil.isEmpty(localvideoadunit.filePath) && (file = new File(localvideoadunit.filePath)) != null && file.exists()) {
                         file.delete();

                        // The expiration time is logged in milliseconds.
                        videoadslogger.logFileDeleted(loggingParam, (new VideoAdsLogger$VideoAdsDeleteParams$Builder(VideoAdsLogger$VideoAdDeleteReason.EXPIRED)).setExpirationTime(localvideoadunit.endTime * 1000L).build());
                    }

                    // Remove the database entry for this video
                    database.deleteByVideoId(localvideoadunit.videoId);

                } catch (Exception exception) {
                    // A failure for one video is logged and the loop continues with the rest.
                    videoadslogger.logFetchError(VideoAdsLogger$VideoAdFetchErrCode.REMOVE_DB_FAILED, exception);
                }
            }
        }
    }

    private boolean isFetchDue()
    {
        // Returns true if cleanup has never run (-1) or ran at least 24 hours ago.
        return clock.now() >= (lastCleanupMillis + maximumFetchIntervalMillis) || lastCleanupMillis == -1;
    }

    protected static void setLastFetchMillis(long millis) {
        lastFetchMillis = millis;
    }

    protected static void setLastCleanupMillis(long millis) {
        lastCleanupMillis = millis;
    }

    /**
     * Builds the same PendingIntent each time. Android matches pending intents by the intent's
     * component and action, not its extras, so cancel removes the alarm set earlier. The first
     * firing is one interval from now, then it repeats every interval.
     */
    protected void scheduleAlarm(long interval_millis, VideoAdsLogger videoadslogger)
    {
        PendingIntent pending_intent = createAlarmIntent(false);

        // Cancel the prior scheduled alarm
        if (alarmScheduled)
        {
            alarmManager.cancel(pending_intent);
            alarmScheduled = false;
        }

        alarmManager.setRepeating(1, clock.now() + interval_millis, interval_millis, pending_intent);
        // Recorded so scheduleNextFetch can detect an unchanged interval next time.
        scheduleIntervalMillis = interval_millis;
        alarmScheduled = true;
    }

    /**
     * Request code 0 and flags 0. The scheduler only ever passes false, so alarm intents never
     * force an update.
     */
    private PendingIntent createAlarmIntent(boolean force_update)
    {
        Intent intent = new Intent(context, VideoAdsFetchService.class);
        intent.putExtra("videoads_force_update", force_update);

        return PendingIntent.getService(context, 0, intent, 0);
    }

    // Rounds down to the nearest 30 minutes, with a minimum of one hour
    private static long clampInterval(long interval_millis)
    {
        // Integer division truncates. For example, 3,000,000 ms becomes 1,800,000, which is below
        // one hour and is raised to 3,600,000.
        long clamped_interval_millis = interval_millis / 1800000L * 1800000L;
        return clamped_interval_millis >= 3600000L ? clamped_interval_millis : 3600000L;
    }
}
