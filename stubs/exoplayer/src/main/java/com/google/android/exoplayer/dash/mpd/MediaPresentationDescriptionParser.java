/*
 * Stand-in for ExoPlayer r1's dash.mpd.MediaPresentationDescriptionParser
 * (com.google.android.exoplayer), which Maven Central does not serve. Written from this project's
 * callers, which read the periods, adaptation sets, representations and formats of the manifest:
 * parses those parts of a DASH MPD document (BaseURL at every level, SegmentBase's Initialization
 * range); other elements are skipped.
 */
package com.google.android.exoplayer.dash.mpd;

import android.net.Uri;
import android.util.Xml;

import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.util.ManifestParser;
import com.google.android.exoplayer.util.MimeTypes;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a DASH MPD document with an XML pull parser into periods, adaptation sets and
 * representations, resolving each BaseURL against the one above it. Unlike ExoPlayer's own parser,
 * this stub reads no durations or timing attributes and no SegmentBase indexRange. It skips
 * SegmentList, SegmentTemplate and every other element, keeping only the Initialization range, so
 * a representation's RangedUri is its whole media file unless that range is given.
 */
public final class MediaPresentationDescriptionParser
    implements ManifestParser<MediaPresentationDescription> {

  @Override
  public MediaPresentationDescription parse(InputStream inputStream, String manifestUrl)
      throws IOException {
    try {
      XmlPullParser xpp = Xml.newPullParser();
      xpp.setInput(inputStream, null);
      if (xpp.nextTag() != XmlPullParser.START_TAG || !"MPD".equals(xpp.getName())) {
        throw new IOException("Not a DASH manifest: " + manifestUrl);
      }
      return parseMpd(xpp, manifestUrl);
    } catch (XmlPullParserException e) {
      throw new IOException("Malformed DASH manifest: " + manifestUrl, e);
    }
  }

  private MediaPresentationDescription parseMpd(XmlPullParser xpp, String baseUrl)
      throws XmlPullParserException, IOException {
    List<Period> periods = new ArrayList<>();
    while (next(xpp, "MPD")) {
      if ("BaseURL".equals(xpp.getName())) {
        baseUrl = resolve(baseUrl, xpp.nextText());
      } else if ("Period".equals(xpp.getName())) {
        periods.add(parsePeriod(xpp, baseUrl));
      } else {
        skip(xpp);
      }
    }
    return new MediaPresentationDescription(periods);
  }

  private Period parsePeriod(XmlPullParser xpp, String baseUrl)
      throws XmlPullParserException, IOException {
    String id = xpp.getAttributeValue(null, "id");
    List<AdaptationSet> sets = new ArrayList<>();
    while (next(xpp, "Period")) {
      if ("BaseURL".equals(xpp.getName())) {
        baseUrl = resolve(baseUrl, xpp.nextText());
      } else if ("AdaptationSet".equals(xpp.getName())) {
        sets.add(parseAdaptationSet(xpp, baseUrl, sets.size()));
      } else {
        skip(xpp);
      }
    }
    return new Period(id, sets);
  }

  private AdaptationSet parseAdaptationSet(XmlPullParser xpp, String baseUrl, int index)
      throws XmlPullParserException, IOException {
    int id = parseInt(xpp.getAttributeValue(null, "id"), index);
    String contentType = xpp.getAttributeValue(null, "contentType");
    String mimeType = xpp.getAttributeValue(null, "mimeType");
    int width = parseInt(xpp.getAttributeValue(null, "width"), -1);
    int height = parseInt(xpp.getAttributeValue(null, "height"), -1);
    List<Representation> representations = new ArrayList<>();
    while (next(xpp, "AdaptationSet")) {
      if ("BaseURL".equals(xpp.getName())) {
        baseUrl = resolve(baseUrl, xpp.nextText());
      } else if ("Representation".equals(xpp.getName())) {
        representations.add(parseRepresentation(xpp, baseUrl, mimeType, width, height));
      } else {
        skip(xpp);
      }
    }
    int type = typeOf(contentType);
    if (type == AdaptationSet.TYPE_UNKNOWN && mimeType != null) {
      type = typeOf(mimeType.substring(0, Math.max(0, mimeType.indexOf('/'))));
    }
    if (type == AdaptationSet.TYPE_UNKNOWN && !representations.isEmpty()) {
      String first = representations.get(0).format.mimeType;
      if (first != null) {
        type = MimeTypes.isVideo(first) ? AdaptationSet.TYPE_VIDEO
            : MimeTypes.isAudio(first) ? AdaptationSet.TYPE_AUDIO : AdaptationSet.TYPE_UNKNOWN;
      }
    }
    return new AdaptationSet(id, type, representations);
  }

  private Representation parseRepresentation(XmlPullParser xpp, String baseUrl,
      String setMimeType, int setWidth, int setHeight)
      throws XmlPullParserException, IOException {
    String id = xpp.getAttributeValue(null, "id");
    String mimeType = xpp.getAttributeValue(null, "mimeType");
    int width = parseInt(xpp.getAttributeValue(null, "width"), setWidth);
    int height = parseInt(xpp.getAttributeValue(null, "height"), setHeight);
    int bitrate = parseInt(xpp.getAttributeValue(null, "bandwidth"), -1);
    long initStart = 0;
    long initLength = -1;
    while (next(xpp, "Representation")) {
      if ("BaseURL".equals(xpp.getName())) {
        baseUrl = resolve(baseUrl, xpp.nextText());
      } else if ("SegmentBase".equals(xpp.getName())) {
        while (next(xpp, "SegmentBase")) {
          if ("Initialization".equals(xpp.getName())) {
            String range = xpp.getAttributeValue(null, "range");
            if (range != null && range.indexOf('-') > 0) {
              initStart = Long.parseLong(range.substring(0, range.indexOf('-')).trim());
              initLength = Long.parseLong(range.substring(range.indexOf('-') + 1).trim())
                  - initStart + 1;
            }
          }
          skip(xpp);
        }
      } else {
        skip(xpp);
      }
    }
    Format format = new Format(id, mimeType != null ? mimeType : setMimeType, width, height,
        bitrate);
    return new Representation(format, new RangedUri(Uri.parse(baseUrl), initStart, initLength));
  }

  private static int typeOf(String contentType) {
    if ("video".equals(contentType)) {
      return AdaptationSet.TYPE_VIDEO;
    } else if ("audio".equals(contentType)) {
      return AdaptationSet.TYPE_AUDIO;
    } else if ("text".equals(contentType)) {
      return AdaptationSet.TYPE_TEXT;
    }
    return AdaptationSet.TYPE_UNKNOWN;
  }

  /** Moves to the next child start tag of {@code parent}; false at its end tag. */
  private static boolean next(XmlPullParser xpp, String parent)
      throws XmlPullParserException, IOException {
    while (true) {
      int event = xpp.next();
      if (event == XmlPullParser.START_TAG) {
        return true;
      }
      if (event == XmlPullParser.END_DOCUMENT
          || (event == XmlPullParser.END_TAG && parent.equals(xpp.getName()))) {
        return false;
      }
    }
  }

  /** Skips the element whose start tag is current, with all it holds. */
  private static void skip(XmlPullParser xpp) throws XmlPullParserException, IOException {
    if (xpp.getEventType() != XmlPullParser.START_TAG) {
      return;
    }
    int depth = 1;
    while (depth > 0) {
      int event = xpp.next();
      if (event == XmlPullParser.START_TAG) {
        depth++;
      } else if (event == XmlPullParser.END_TAG) {
        depth--;
      } else if (event == XmlPullParser.END_DOCUMENT) {
        return;
      }
    }
  }

  private static String resolve(String base, String url) {
    url = url.trim();
    if (base == null) {
      return url;
    }
    return java.net.URI.create(base).resolve(url).toString();
  }

  private static int parseInt(String value, int fallback) {
    return value == null ? fallback : Integer.parseInt(value.trim());
  }
}
