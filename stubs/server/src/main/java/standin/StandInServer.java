// Stand-in for the app's servers (Graph API, REST API, GraphQL), which can't be had here.
// The app's HTTP layer sends every request to the URL of the system property fb.server.url
// (default http://localhost:8089), which is this server. It keeps what it is sent and answers
// from that: there are no canned answers. See stubs/README.md.
//
// Run it without a build step: java stubs/server/src/main/java/standin/StandInServer.java [port]
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps objects by path.
 *
 * <ul>
 *   <li>POST /path with form or query parameters merges them into the object at that path and
 *       answers with the object. Its id is the path's last part (up/{upload id}), but a path of
 *       more than one part that ends in a name, not a digit, is an edge (me/messages): each POST
 *       there makes a new object, with an id of its own, kept below the edge under that id (an
 *       object put at the edge, or a refusal sent there, takes it merged instead). An
 *       edge of JOINS (a like, a friend request, a setting) makes nothing new: the answer is true, unless an error_code was sent
 *       there (the refusal). PUT /path with a JSON body stores the body as it is; with a
 *       picture (an image/* body) it keeps the picture, which GET answers as it came.</li>
 *   <li>GET /path answers with the object at that path; a path that holds none but has objects
 *       below it answers {"data": [those objects]} (with type=outgoing or incoming, those the
 *       caller sent or received); otherwise 404 with an API error.</li>
 *   <li>DELETE /path removes the object and answers true; with none there, the objects kept
 *       below it whose values hold those sent (on an edge of JOINS, true also when nothing was
 *       kept: undoing a join that the seeds gave).</li>
 *   <li>GraphQL (path graphql): a query is looked up at graphql/NAME, NAME being its friendly
 *       name (header X-FB-Friendly-Name) or its q / query_name parameter; what was stored there
 *       is the answer. A mutation (doc or q starting with "mutation") also stores its variables
 *       there first.</li>
 *   <li>POST / with a "batch" parameter (a JSON list of calls: method, relative_url, body,
 *       name) answers each call as above and lists the answers: [{"code", "headers", "body"}].</li>
 *   <li>GET /_requests answers with every request received so far; DELETE /_requests forgets
 *       them.</li>
 *   <li>A POST under me/p2p_payment_cards or me/p2p_transactions goes to the payments processor,
 *       the billing service (it charges a card or moves money): it is refused (402) unless a test
 *       has set billing to pass with POST /_billing?pass=true (pass=false sets it back).</li>
 * </ul>
 * The parameters access_token, format, method, locale and the like are sent with every call and
 * are not stored.
 */
public class StandInServer {
  private static final List<String> NOT_STORED = List.of(
      "access_token", "format", "method", "locale", "client_country_code", "pretty",
      "fb_api_req_friendly_name", "fb_api_caller_class", "suppress_http_code");
  private static final List<String> BILLING =
      List.of("me/p2p_payment_cards", "me/p2p_transactions");
  /** Edges that join the caller (or the user named) to something, or set a value. */
  private static final List<String> JOINS = List.of("friendrequests", "pokes", "members",
      "blocked", "people_you_may_know_history", "people_you_may_know_blacklist",
      "ignored_friend_suggestions", "friend_notification_preferences", "likes", "subscribers",
      "attending", "declined", "items", "saved", "settings", "tags");

  private final Map<String, Object> store = new TreeMap<>();
  private final Map<String, Answer> pictures = new TreeMap<>();
  private final List<Map<String, Object>> requests = new ArrayList<>();
  private final HttpServer server;
  private volatile boolean billingPasses;
  private long lastId = 1000000000000000L;

  public StandInServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", this::handle);
    server.setExecutor(Executors.newCachedThreadPool());
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
    StandInServer standIn = new StandInServer(port);
    standIn.server.start();
    System.out.println("Stand-in server listening on http://localhost:"
        + standIn.server.getAddress().getPort());
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      String method = exchange.getRequestMethod().toUpperCase();
      String path = trimSlashes(exchange.getRequestURI().getRawPath());
      byte[] body = readAll(exchange.getRequestBody());
      Map<String, String> params = new LinkedHashMap<>();
      parseForm(exchange.getRequestURI().getRawQuery(), params);
      String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
      boolean jsonBody = contentType != null && contentType.startsWith("application/json");
      boolean picture = contentType != null && contentType.startsWith("image/");
      if (contentType != null && contentType.startsWith("multipart/")) {
        parseMultipart(body, contentType, params);
      } else if (!jsonBody && !picture && body.length > 0) {
        parseForm(new String(body, StandardCharsets.UTF_8), params);
      }
      String friendlyName = exchange.getRequestHeaders().getFirst("X-FB-Friendly-Name");
      if (!path.equals("_requests") && !path.equals("_billing")) {
        record(method, path, params, friendlyName,
            exchange.getRequestHeaders().getFirst("X-FB-Original-Host"),
            jsonBody ? new String(body, StandardCharsets.UTF_8) : null);
      }
      Answer answer;
      if (path.isEmpty() && params.containsKey("batch")) {
        answer = batch(params.get("batch"));
      } else if (path.equals("_requests")) {
        answer = requestsAnswer(method);
      } else if (path.equals("_billing")) {
        billingPasses = params.containsKey("pass") ? Boolean.parseBoolean(params.get("pass"))
            : billingPasses;
        answer = new Answer(200, "{\"pass\":" + billingPasses + "}");
      } else if (method.equals("POST") && !billingPasses && isBilling(path)) {
        answer = unpaid(path);
      } else if (path.equals("graphql") || path.endsWith("/graphql")) {
        answer = graphQl(params, friendlyName);
      } else if (method.equals("PUT") && picture) {
        answer = putPicture(path, contentType, body);
      } else if (method.equals("PUT")) {
        answer = put(path, new String(body, StandardCharsets.UTF_8));
      } else if (method.equals("POST")) {
        answer = post(path, params);
      } else if (method.equals("DELETE")) {
        answer = delete(path, params);
      } else {
        answer = get(path, params);
      }
      byte[] out = answer.bytes;
      exchange.getResponseHeaders().set("Content-Type", answer.type);
      exchange.sendResponseHeaders(answer.status, out.length == 0 ? -1 : out.length);
      try (OutputStream stream = exchange.getResponseBody()) {
        stream.write(out);
      }
    } finally {
      exchange.close();
    }
  }

  private synchronized void record(String method, String path, Map<String, String> params,
      String friendlyName, String originalHost, String jsonBody) {
    Map<String, Object> request = new LinkedHashMap<>();
    request.put("method", method);
    request.put("path", path);
    request.put("params", new LinkedHashMap<>(params));
    if (friendlyName != null) {
      request.put("name", friendlyName);
    }
    if (originalHost != null) {
      request.put("host", originalHost);
    }
    if (jsonBody != null) {
      request.put("body", new RawJson(jsonBody));
    }
    requests.add(request);
  }

  /**
   * A batch: each call of the "batch" list (method, relative_url, body, name) is answered as if
   * sent alone; the answer lists {"code", "headers", "body"} per call, in order.
   */
  @SuppressWarnings("unchecked")
  private Answer batch(String batchJson) {
    Object calls = new JsonReader(batchJson).read();
    if (!(calls instanceof List)) {
      return new Answer(400, error("batch must be a JSON array", 100));
    }
    List<Object> answers = new ArrayList<>();
    for (Object item : (List<Object>) calls) {
      Map<String, Object> call = (Map<String, Object>) item;
      String method = String.valueOf(call.getOrDefault("method", "GET")).toUpperCase();
      String url = String.valueOf(call.getOrDefault("relative_url", ""));
      int query = url.indexOf('?');
      String path = trimSlashes(query < 0 ? url : url.substring(0, query));
      Map<String, String> params = new LinkedHashMap<>();
      parseForm(query < 0 ? null : url.substring(query + 1), params);
      parseForm((String) call.get("body"), params);
      String name = (String) call.get("name");
      record(method, path, params, name, null, null);
      Answer answer;
      if (path.equals("graphql") || path.endsWith("/graphql")) {
        answer = graphQl(params, name);
      } else if (method.equals("POST") && !billingPasses && isBilling(path)) {
        answer = unpaid(path);
      } else if (method.equals("POST")) {
        answer = post(path, params);
      } else if (method.equals("DELETE")) {
        answer = delete(path, params);
      } else {
        answer = get(path, params);
      }
      Map<String, Object> entry = new LinkedHashMap<>();
      entry.put("code", answer.status);
      entry.put("headers", new ArrayList<>());
      entry.put("body", answer.json);
      answers.add(entry);
    }
    return new Answer(200, toJson(answers));
  }

  private synchronized Answer requestsAnswer(String method) {
    if (method.equals("DELETE")) {
      requests.clear();
      return new Answer(200, "{\"success\":true}");
    }
    return new Answer(200, toJson(requests));
  }

  private synchronized Answer put(String path, String json) {
    store.put(path, new RawJson(json.trim()));
    return new Answer(200, json.trim());
  }

  private synchronized Answer putPicture(String path, String type, byte[] bytes) {
    pictures.put(path, new Answer(200, "", type, bytes));
    return new Answer(200, "{\"success\":true}");
  }

  @SuppressWarnings("unchecked")
  private synchronized Answer post(String path, Map<String, String> params) {
    Object existing = store.get(path);
    boolean joins = !Collections.disjoint(JOINS, List.of(path.split("/")));
    boolean edge = !joins && path.matches(".+/.*[a-z]");
    // A new object of an edge is kept below it, unless an object was put at the edge or the edge
    // was sent a refusal: that object takes the POST merged.
    boolean below = edge && existing == null && !params.containsKey("error_code");
    if (edge && existing instanceof RawJson) {
      existing = new JsonReader(((RawJson) existing).text).read();
    }
    Map<String, Object> object = existing instanceof Map
        ? (Map<String, Object>) existing
        : new LinkedHashMap<>();
    if (edge) {
      object.put("id", String.valueOf(++lastId));
    } else if (!object.containsKey("id")) {
      object.put("id", path.substring(path.lastIndexOf('/') + 1));
    }
    for (Map.Entry<String, String> param : params.entrySet()) {
      if (!NOT_STORED.contains(param.getKey())) {
        object.put(param.getKey(), param.getValue());
      }
    }
    store.put(below ? path + "/" + object.get("id") : path, object);
    return new Answer(200, joins && !object.containsKey("error_code") ? "true" : toJson(object));
  }

  @SuppressWarnings("unchecked")
  private synchronized Answer delete(String path, Map<String, String> params) {
    boolean removed = store.remove(path) != null;
    // The objects kept below an edge go by the values sent (a token, an id).
    Map<String, String> sent = new LinkedHashMap<>(params);
    sent.keySet().removeAll(NOT_STORED);
    if (!removed && !sent.isEmpty()) {
      removed = store.entrySet().removeIf(entry -> entry.getKey().startsWith(path + "/")
          && entry.getKey().indexOf('/', path.length() + 1) < 0 && entry.getValue() instanceof Map
          && ((Map<String, Object>) entry.getValue()).entrySet().containsAll(sent.entrySet()));
    }
    if (!removed && Collections.disjoint(JOINS, List.of(path.split("/")))) {
      return notFound(path);
    }
    return new Answer(200, "true");
  }

  private synchronized Answer get(String path, Map<String, String> params) {
    if (pictures.containsKey(path)) {
      return pictures.get(path);
    }
    Object object = store.get(path);
    if (object != null) {
      return new Answer(200, toJson(object));
    }
    // A listing asked for with type outgoing or incoming keeps what the caller sent or received.
    String type = params.get("type");
    String side = "outgoing".equals(type) ? "sender" : "incoming".equals(type) ? "receiver" : null;
    List<Object> children = new ArrayList<>();
    String prefix = path + "/";
    for (Map.Entry<String, Object> entry : store.entrySet()) {
      String key = entry.getKey();
      if (key.startsWith(prefix) && key.indexOf('/', prefix.length()) < 0
          && (side == null || isCaller(entry.getValue(), side, params.get("access_token")))) {
        children.add(entry.getValue());
      }
    }
    if (children.isEmpty() && side == null) {
      return notFound(path);
    }
    Map<String, Object> list = new LinkedHashMap<>();
    list.put("data", children);
    return new Answer(200, toJson(list));
  }

  private synchronized Answer graphQl(Map<String, String> params, String friendlyName) {
    String name = friendlyName;
    if (name == null) {
      name = params.containsKey("query_name") ? params.get("query_name") : params.get("q");
    }
    if (name == null) {
      return new Answer(400, error("A GraphQL request needs a name", 100));
    }
    String key = "graphql/" + name;
    String text = params.containsKey("doc") ? params.get("doc") : params.get("q");
    if (text != null && text.trim().startsWith("mutation")) {
      String variables = params.containsKey("variables")
          ? params.get("variables") : params.get("query_params");
      if (variables != null) {
        store.put(key, new RawJson(variables));
      }
    }
    Object stored = store.get(key);
    return stored == null ? notFound(key) : new Answer(200, toJson(stored));
  }

  /**
   * Whether the object's sender or receiver (the side) is the user of the access token, which is
   * the sign-in stand-in's stand-in-token-{id}.
   */
  @SuppressWarnings("unchecked")
  private static boolean isCaller(Object object, String side, String accessToken) {
    if (object instanceof RawJson) {
      object = new JsonReader(((RawJson) object).text).read();
    }
    Object party = object instanceof Map ? ((Map<String, Object>) object).get(side) : null;
    return party instanceof Map
        && ("stand-in-token-" + ((Map<String, Object>) party).get("id")).equals(accessToken);
  }

  /** A POST to this path goes to the billing service. */
  private static boolean isBilling(String path) {
    for (String billing : BILLING) {
      if (path.equals(billing) || path.startsWith(billing + "/")) {
        return true;
      }
    }
    return false;
  }

  private static Answer unpaid(String path) {
    return new Answer(402,
        error("The payments processor refused /" + path + ": billing is unpaid", 402));
  }

  private static Answer notFound(String path) {
    return new Answer(404, error("Nothing was sent to /" + path + " yet", 803));
  }

  private static String error(String message, int code) {
    Map<String, Object> error = new LinkedHashMap<>();
    error.put("message", message);
    error.put("type", "StandInException");
    error.put("code", code);
    Map<String, Object> wrapper = new LinkedHashMap<>();
    wrapper.put("error", error);
    return toJson(wrapper);
  }

  private static void parseForm(String encoded, Map<String, String> into) {
    if (encoded == null || encoded.isEmpty()) {
      return;
    }
    for (String pair : encoded.split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String name = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      into.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
          URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
  }

  /** Takes the text fields of a multipart body; a file field stands as its file name. */
  private static void parseMultipart(byte[] body, String contentType, Map<String, String> into) {
    int at = contentType.indexOf("boundary=");
    if (at < 0) {
      return;
    }
    String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
    String text = new String(body, StandardCharsets.ISO_8859_1);
    for (String part : text.split(Pattern.quote(boundary))) {
      int headersEnd = part.indexOf("\r\n\r\n");
      if (headersEnd < 0) {
        continue;
      }
      String headers = part.substring(0, headersEnd);
      Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(headers);
      if (!name.find()) {
        continue;
      }
      Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
      String value = part.substring(headersEnd + 4).replaceFirst("\r\n$", "");
      into.put(name.group(1), file.find() ? file.group(1)
          : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    int read;
    while ((read = in.read(buffer)) > 0) {
      out.write(buffer, 0, read);
    }
    return out.toByteArray();
  }

  private static String trimSlashes(String path) {
    return path == null ? "" : path.replaceAll("^/+|/+$", "");
  }

  /** Reads JSON into maps, lists, strings, numbers, booleans and null. */
  private static final class JsonReader {
    private final String text;
    private int at;

    JsonReader(String text) {
      this.text = text;
    }

    Object read() {
      skipSpace();
      char c = text.charAt(at);
      if (c == '{') {
        Map<String, Object> object = new LinkedHashMap<>();
        at++;
        skipSpace();
        if (text.charAt(at) == '}') {
          at++;
          return object;
        }
        while (true) {
          skipSpace();
          String key = (String) read();
          skipSpace();
          at++; // ':'
          object.put(key, read());
          skipSpace();
          if (text.charAt(at++) == '}') {
            return object;
          }
        }
      } else if (c == '[') {
        List<Object> list = new ArrayList<>();
        at++;
        skipSpace();
        if (text.charAt(at) == ']') {
          at++;
          return list;
        }
        while (true) {
          list.add(read());
          skipSpace();
          if (text.charAt(at++) == ']') {
            return list;
          }
        }
      } else if (c == '"') {
        StringBuilder out = new StringBuilder();
        at++;
        while (text.charAt(at) != '"') {
          char ch = text.charAt(at++);
          if (ch == '\\') {
            char escaped = text.charAt(at++);
            switch (escaped) {
              case 'n':
                out.append('\n');
                break;
              case 'r':
                out.append('\r');
                break;
              case 't':
                out.append('\t');
                break;
              case 'b':
                out.append('\b');
                break;
              case 'f':
                out.append('\f');
                break;
              case 'u':
                out.append((char) Integer.parseInt(text.substring(at, at + 4), 16));
                at += 4;
                break;
              default:
                out.append(escaped);
            }
          } else {
            out.append(ch);
          }
        }
        at++;
        return out.toString();
      } else if (text.startsWith("true", at)) {
        at += 4;
        return Boolean.TRUE;
      } else if (text.startsWith("false", at)) {
        at += 5;
        return Boolean.FALSE;
      } else if (text.startsWith("null", at)) {
        at += 4;
        return null;
      }
      int start = at;
      while (at < text.length() && "+-.eE0123456789".indexOf(text.charAt(at)) >= 0) {
        at++;
      }
      String number = text.substring(start, at);
      return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : Double.valueOf(number);
    }

    private void skipSpace() {
      while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
        at++;
      }
    }
  }

  /** JSON text kept as it was sent. */
  private static final class RawJson {
    final String text;

    RawJson(String text) {
      this.text = text;
    }
  }

  private static final class Answer {
    final int status;
    final String json;
    final String type;
    final byte[] bytes;

    Answer(int status, String json) {
      this(status, json, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    Answer(int status, String json, String type, byte[] bytes) {
      this.status = status;
      this.json = json;
      this.type = type;
      this.bytes = bytes;
    }
  }

  private static String toJson(Object value) {
    StringBuilder out = new StringBuilder();
    writeJson(value, out);
    return out.toString();
  }

  private static void writeJson(Object value, StringBuilder out) {
    if (value == null) {
      out.append("null");
    } else if (value instanceof RawJson) {
      out.append(((RawJson) value).text);
    } else if (value instanceof Number || value instanceof Boolean) {
      out.append(value);
    } else if (value instanceof Map) {
      out.append('{');
      boolean first = true;
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        if (!first) {
          out.append(',');
        }
        first = false;
        writeString(String.valueOf(entry.getKey()), out);
        out.append(':');
        writeJson(entry.getValue(), out);
      }
      out.append('}');
    } else if (value instanceof List) {
      out.append('[');
      boolean first = true;
      for (Object item : (List<?>) value) {
        if (!first) {
          out.append(',');
        }
        first = false;
        writeJson(item, out);
      }
      out.append(']');
    } else {
      writeString(value.toString(), out);
    }
  }

  private static void writeString(String text, StringBuilder out) {
    out.append('"');
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '"':
          out.append("\\\"");
          break;
        case '\\':
          out.append("\\\\");
          break;
        case '\n':
          out.append("\\n");
          break;
        case '\r':
          out.append("\\r");
          break;
        case '\t':
          out.append("\\t");
          break;
        default:
          if (c < 0x20) {
            out.append(String.format("\\u%04x", (int) c));
          } else {
            out.append(c);
          }
      }
    }
    out.append('"');
  }
}
