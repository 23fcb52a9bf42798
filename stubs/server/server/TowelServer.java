// Stand-in for the towel ERP's HTTP server, which can't be had here: a small in-memory server of our own.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * POST /Api/&lt;Name&gt;.ashx; the docode header picks the operation (path and docode together
 * define a call). Form fields, query parameters or a JSON body come in; the Result envelope
 * {code, msg, data} goes out. Rows live in memory in tables of JSON objects; each area registers
 * its operations and seeds its rows. A request that carries the client's public key (pk) gets its
 * reply encrypted (see Crypto).
 */
public class TowelServer {
  /** An operation: computes the reply's data from the request and the rows, or throws Fail. */
  public interface Op {
    Object handle(Call call);
  }

  /** A refused call: the reply is a failed Result with this message. */
  public static class Fail extends RuntimeException {
    public Fail(String msg) {
      super(msg);
    }
  }

  public static final Gson GSON = new GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

  private final Map<String, Op> ops = new HashMap<>();
  private final Map<String, List<JsonObject>> tables = new HashMap<>();
  private final Map<String, Integer> ids = new HashMap<>();
  private final Crypto crypto = new Crypto();
  private HttpServer http;

  public TowelServer() {
    reset();
  }

  /** Drops every row and seeds the master data again. */
  public synchronized void reset() {
    ops.clear();
    tables.clear();
    ids.clear();
    UserOps.register(this);
    HomeOps.register(this);
    OrderOps.register(this);
    PlanOps.register(this);
    DailyOps.register(this);
    DyeOps.register(this);
    StockOps.register(this);
  }

  public void on(String path, int docode, Op op) {
    ops.put(path + "#" + docode, op);
  }

  /** The rows of a table (made empty on first use). */
  public synchronized List<JsonObject> table(String name) {
    return tables.computeIfAbsent(name, k -> new ArrayList<>());
  }

  /** Adds a row under a new id in the given id field, and returns it. */
  public synchronized JsonObject insert(String table, String idField, JsonObject row) {
    int id = ids.merge(table, 1, Integer::sum);
    row.addProperty(idField, id);
    table(table).add(row);
    return row;
  }

  public synchronized JsonObject find(String table, Predicate<JsonObject> test) {
    for (JsonObject row : table(table)) if (test.test(row)) return row;
    return null;
  }

  /** Rows that pass the filter and whose id comes after lastItemId (-1 or 0: from the start), one page. */
  public synchronized List<JsonObject> page(String table, String idField, int lastItemId, int size, Predicate<JsonObject> filter) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject row : table(table)) {
      if (out.size() == size) break;
      if ((lastItemId <= 0 || row.get(idField).getAsInt() > lastItemId) && filter.test(row)) out.add(row);
    }
    return out;
  }

  public int start(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::serve);
    http.start();
    return http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
  }

  private void serve(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    String docode = ex.getRequestHeaders().getFirst("docode");
    Op op = ops.get(path.substring(path.lastIndexOf('/') + 1) + "#" + docode);
    if (!"POST".equals(ex.getRequestMethod()) || !path.startsWith("/Api/") || op == null) {
      reply(ex, 404, "text/plain", "no such call: " + path + " docode " + docode, null);
      return;
    }
    Call call = new Call(ex.getRequestHeaders().getFirst("Content-Type"), read(ex.getRequestBody()), ex.getRequestURI().getRawQuery());
    JsonObject result = new JsonObject();
    try {
      Object data;
      synchronized (this) {
        data = op.handle(call);
      }
      result.addProperty("code", 200);
      result.addProperty("msg", "");
      result.add("data", GSON.toJsonTree(data));
    } catch (Fail fail) {
      result.addProperty("code", 0);
      result.addProperty("msg", fail.getMessage());
      result.add("data", null);
    } catch (RuntimeException e) {
      reply(ex, 500, "text/plain", String.valueOf(e), null);
      return;
    }
    String body = GSON.toJson(result);
    String pk = ex.getRequestHeaders().getFirst("pk");
    if (pk != null) {
      Map<String, String> headers = new HashMap<>();
      reply(ex, 200, "application/json", crypto.encrypt(body, URLDecoder.decode(pk, "UTF-8"), headers), headers);
    } else {
      reply(ex, 200, "application/json", body, null);
    }
  }

  private static byte[] read(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    return out.toByteArray();
  }

  private static void reply(HttpExchange ex, int status, String type, String body, Map<String, String> headers) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
    if (headers != null) headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** One request: its form fields and query parameters, or its JSON body. */
  public static class Call {
    private final Map<String, String> fields = new HashMap<>();
    private JsonElement json;
    private final String type;
    private final byte[] body;

    Call(String type, byte[] body, String query) {
      this.type = type;
      this.body = body;
      String text = new String(body, StandardCharsets.UTF_8);
      parse(query);
      if (type != null && type.contains("json")) json = JsonParser.parseString(text);
      else parse(text);
    }

    private void parse(String form) {
      if (form == null || form.isEmpty()) return;
      for (String pair : form.split("&")) {
        int eq = pair.indexOf('=');
        try {
          fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
              eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
          throw new IllegalStateException(e);
        }
      }
    }

    /** A field, or null when it was not sent. */
    public String field(String name) {
      return fields.get(name);
    }

    /** A whole-number field, or the default when it was not sent or is empty. */
    public int intField(String name, int def) {
      String v = fields.get(name);
      return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    public JsonElement json() {
      return json;
    }

    /** The Content-Type and the raw body, for a multipart upload. */
    public String type() {
      return type;
    }

    public byte[] body() {
      return body;
    }
  }

  /** Runs the stand-in by hand: java ... server.TowelServer [port] */
  public static void main(String[] args) throws IOException {
    int port = new TowelServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("towel server stand-in on http://127.0.0.1:" + port);
  }
}
