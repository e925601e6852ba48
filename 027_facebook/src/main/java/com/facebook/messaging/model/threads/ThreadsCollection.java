/*
 * Holds an immutable, ordered list of thread summaries together with an includesLastThread flag,
 * and moves both through Android Parcels. The public constructor logs a BLog warning when the list
 * is out of order, while the parcel constructor skips that check. merge joins a second collection
 * onto a first, dropping threads whose keys the first already holds. empty() hands out one shared
 * empty instance.
 */
package com.facebook.messaging.model.threads;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.debug.log.BLog;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Set;

public class ThreadsCollection implements Parcelable {
    private static final Class<?> TAG = ThreadsCollection.class;
    /**
     * One shared instance with includesLastThread set to true, returned by every call to empty().
     */
    private static final ThreadsCollection EMPTY = new ThreadsCollection(ImmutableList.of(), true);
    public static final Creator<ThreadsCollection> CREATOR = new ThreadsCollection$1();
    private final ImmutableList<ThreadSummary> threads;
    private final boolean includesLastThread;

    // Logs a warning when the threads are not sorted by descending timestamp.
    private static void checkOrder(ImmutableList<ThreadSummary> threadList) {
        // Compares unreadTimestampMs values, starting from Long.MAX_VALUE so the first thread
        // always passes. Equal neighbours count as in order, and only the first violation is
        // logged before returning. For timestamps 30, 20, 25 the warning reports 25 against 20.
        long lastTimestampMs = Long.MAX_VALUE;
        Iterator<ThreadSummary> it = threadList.iterator();
        while (it.hasNext()) {
            ThreadSummary threadSummary = it.next();
            if (threadSummary.unreadTimestampMs > lastTimestampMs) {
                BLog.warn(TAG, String.format("Threads were not in order, this timestamp=%d, lastTimestampMs=%d", new Object[]{Long.valueOf(threadSummary.unreadTimestampMs), Long.valueOf(lastTimestampMs)}));
                return;
            }
            lastTimestampMs = threadSummary.unreadTimestampMs;
        }
    }

    /**
     * Delegates to the private Parcel constructor; the extra byte only gives this constructor a
     * distinct signature reachable from within the package.
     */
    ThreadsCollection(Parcel parcel, byte unused) {
        this(parcel);
    }

    public ThreadsCollection(ImmutableList<ThreadSummary> threads, boolean includesLastThread) {
        this.threads = threads;
        this.includesLastThread = includesLastThread;
        checkOrder(threads);
    }

    /**
     * Reads in the same order writeToParcel writes: the list, then the flag as an int where any
     * nonzero value means true. checkOrder is not run on this path.
     */
    private ThreadsCollection(Parcel parcel) {
        this.threads = ImmutableList.copyOf(parcel.readArrayList(ThreadSummary.class.getClassLoader()));
        this.includesLastThread = parcel.readInt() != 0;
    }

    public static ThreadsCollection empty() {
        return EMPTY;
    }

    public final ImmutableList<ThreadSummary> getThreads() {
        return this.threads;
    }

    public final boolean includesLastThread() {
        return this.includesLastThread;
    }

    public final boolean isEmpty() {
        return this.threads.isEmpty();
    }

    public final int size() {
        return this.threads.size();
    }

    public final ThreadSummary get(int index) {
        return this.threads.get(index);
    }

    // Appends the threads of the second collection that are not already in the first one.
    public static ThreadsCollection merge(ThreadsCollection first, ThreadsCollection second) {
        // Empty inputs return one of the original collections unchanged, so the result keeps that
        // collection's own includesLastThread; when both are empty, first is returned.
        if (first.isEmpty() && second.isEmpty()) {
            return first;
        }
        if (first.isEmpty()) {
            return second;
        }
        if (second.isEmpty()) {
            return first;
        }
        // Every thread of first is kept, duplicates included, while a thread of second is added
        // only when its key did not appear in first. Repeated keys within second itself are
        // therefore all kept.
        Set<ThreadKey> seenKeys = Sets.newHashSet();
        ImmutableList.Builder<ThreadSummary> builder = ImmutableList.builder();
        ImmutableList<ThreadSummary> threadList = first.getThreads();
        int size = threadList.size();
        for (int index = 0; index < size; index++) {
            ThreadSummary threadSummary = threadList.get(index);
            builder.add(threadSummary);
            seenKeys.add(threadSummary.threadKey);
        }
        threadList = second.getThreads();
        size = threadList.size();
        for (int index = 0; index < size; index++) {
            ThreadSummary otherSummary = threadList.get(index);
            ThreadKey threadKey = otherSummary.threadKey;
            if (!seenKeys.contains(threadKey)) {
                builder.add(otherSummary);
            }
        }
        // The flag comes from second, whose threads end the merged list; the constructor also runs
        // checkOrder on the result.
        return new ThreadsCollection(builder.build(), second.includesLastThread());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order must match the read order in the Parcel constructor.
        parcel.writeList(this.threads);
        parcel.writeInt(this.includesLastThread ? 1 : 0);
    }
}
