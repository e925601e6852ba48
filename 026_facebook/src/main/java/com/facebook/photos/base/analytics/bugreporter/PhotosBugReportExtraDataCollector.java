/*
 * Keeps a small, bounded in-memory history of recent photo upload events and turns it into string
 * entries for a bug report. recordEvent appends each event to the current upload attempt and
 * starts a new attempt whenever the upload id changes. collectExtraData later serialises that
 * history to one JSON string per event. Both methods synchronise on the instance, so recording and
 * collecting from different threads see a consistent list.
 */
package com.facebook.photos.base.analytics.bugreporter;

import com.facebook.common.time.Clock;
import com.facebook.photos.base.analytics.PhotoFlowLogger;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.LinkedList;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PhotosBugReportExtraDataCollector {
    Clock clock;
    @GuardedBy("this")
    LinkedList<PhotosBugReportExtraDataCollector$UploadAttempt> attempts;

    @Inject
    public PhotosBugReportExtraDataCollector(Clock clock) {
        this.clock = clock;
    }

    // One JSON entry per recorded event, keyed by 1-based attempt and event positions.
    public synchronized ImmutableMap<String, String> collectExtraData() {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        if (this.attempts != null) {
            int attemptIndex = 0;
            for (PhotosBugReportExtraDataCollector$UploadAttempt uploadAttempt : this.attempts) {
                attemptIndex++;
                int eventIndex = 0;
                for (PhotosBugReportExtraDataCollector$EventData eventData : uploadAttempt.events) {
                    eventIndex++;
                    ObjectNode objectNode = new ObjectNode(JsonNodeFactory.instance);
                    objectNode.put("time", Long.toString(eventData.timestamp));
                    objectNode.put("qn", uploadAttempt.uploadId);
                    objectNode.put("event", eventData.event.toString());
                    // Extras are written after the fixed fields, so an extra named time, qn or
                    // event replaces that field's value.
                    for (Map.Entry<String, String> entry : eventData.extras.entrySet()) {
                        objectNode.put(entry.getKey(), entry.getValue());
                    }
                    String eventJson = objectNode.toString();
                    builder.put("Upload_" + attemptIndex + "_Event_" + eventIndex, eventJson);
                }
            }
        }
        return builder.build();
    }

    // Keeps at most the last 5 upload attempts, each with at most its last 5 events.
    public synchronized void recordEvent(PhotoFlowLogger.Event event, String uploadId, Map<String, String> extras) {
        PhotosBugReportExtraDataCollector$UploadAttempt uploadAttempt;
        if (this.attempts == null) {
            this.attempts = Lists.newLinkedList();
        }
        // Only the most recent attempt is matched, so ids A, A, B, A give three attempts: A with
        // two events, then B, then A again. Their keys become Upload_1_Event_1, Upload_1_Event_2,
        // Upload_2_Event_1 and Upload_3_Event_1.
        if (this.attempts.size() < 1 || !this.attempts.getLast().uploadId.equals(uploadId)) {
            uploadAttempt = new PhotosBugReportExtraDataCollector$UploadAttempt(this, uploadId);
            this.attempts.addLast(uploadAttempt);
            if (this.attempts.size() > 5) {
                this.attempts.removeFirst();
            }
        } else {
            uploadAttempt = this.attempts.getLast();
        }
        uploadAttempt.events.addLast(new PhotosBugReportExtraDataCollector$EventData(this, event, extras));
        if (uploadAttempt.events.size() > 5) {
            uploadAttempt.events.removeFirst();
        }
    }
}
