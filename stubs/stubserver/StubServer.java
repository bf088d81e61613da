// Stand-in for the app's servers (message API, article feeds and images, mailing-list form), answering from a data folder.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** The data folder's layout is described in stubs/data/README.md. */
public final class StubServer {
  private static final List<String> FEEDS = List.of("/speaker-academy/sokhanran", "/academy/sokhanran",
      "/DesktopModules/DNNArticleList/DNNArticleRSS.aspx");

  /** Serves dir on 127.0.0.1:port (0 = any free port) until stop(). */
  public static HttpServer start(int port, File dir) throws IOException {
    HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    s.createContext("/", x -> {
      try {
        handle(x, dir);
      } catch (Exception ex) {
        send(x, 500, "text/plain", String.valueOf(ex));
      } finally {
        x.close();
      }
    });
    s.start();
    return s;
  }

  /** Arguments: data folder (default stubs/data), port (default 80). */
  public static void main(String[] args) throws IOException {
    File dir = new File(args.length > 0 ? args[0] : "stubs/data");
    HttpServer s = start(args.length > 1 ? Integer.parseInt(args[1]) : 80, dir);
    System.out.println("serving " + dir + " on " + s.getAddress());
  }

  private static void handle(HttpExchange x, File dir) throws Exception {
    String p = x.getRequestURI().getPath(), m = x.getRequestMethod();
    Map<String, String> q = form(x.getRequestURI().getRawQuery());
    String host = x.getRequestHeaders().getFirst("Host");
    String base = "http://" + (host == null ? "localhost" : host);
    if (m.equals("GET") && p.equals("/admin/api/api.php") && "app_getMessage".equals(q.get("action"))) {
      send(x, 200, "application/json; charset=utf-8", message(new File(dir, "messages")));
    } else if (m.equals("GET") && FEEDS.contains(p)) {
      send(x, 200, "application/rss+xml; charset=utf-8", rss(dir, base));
    } else if (m.equals("GET") && p.startsWith("/images/") && safe(p.substring(8), dir, "images")) {
      File f = new File(dir, "images/" + p.substring(8));
      send(x, 200, type(f.getName()), Files.readAllBytes(f.toPath()));
    } else if (m.equals("GET") && p.startsWith("/articles/") && safe(p.substring(10) + ".txt", dir, "articles")) {
      String[] a = article(new File(dir, "articles/" + p.substring(10) + ".txt"));
      send(x, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + esc(a[0])
          + "</title></head><body><h1>" + esc(a[0]) + "</h1>" + a[3] + "</body></html>");
    } else if (m.equals("POST") && p.equals("/index.php") && "com_acymailing".equals(q.get("option"))) {
      Map<String, String> f = form(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      String name = f.getOrDefault("user[name]", "").trim(), mail = f.getOrDefault("user[email]", "").trim();
      if (name.isEmpty() || mail.isEmpty()) {
        send(x, 400, "text/plain; charset=utf-8", "user[name] and user[email] are required");
        return;
      }
      Files.writeString(new File(dir, "subscriptions.txt").toPath(),
          (name + "\t" + mail).replaceAll("[\r\n]+", " ") + "\n", StandardCharsets.UTF_8,
          StandardOpenOption.CREATE, StandardOpenOption.APPEND);
      send(x, 200, "text/plain; charset=utf-8", "subscribed " + mail);
    } else {
      send(x, 404, "text/plain", "not found");
    }
  }

  /** The highest-numbered messages/<id>.html as the API's JSON, or state 0 when there is none. */
  private static String message(File dir) throws IOException {
    File best = null;
    long id = -1;
    File[] fs = dir.listFiles();
    for (File f : fs == null ? new File[0] : fs)
      if (f.getName().matches("\\d{1,9}\\.html") && Long.parseLong(f.getName().replace(".html", "")) > id) {
        best = f;
        id = Long.parseLong(f.getName().replace(".html", ""));
      }
    if (best == null) return "{\"state\":0}";
    return "{\"state\":1,\"rand\":" + id + ",\"message\":\"" + json(Files.readString(best.toPath()).trim()) + "\"}";
  }

  /** RSS 2.0 of articles/*.txt, newest first. */
  private static String rss(File dir, String base) throws Exception {
    List<String[]> items = new ArrayList<>();
    File[] fs = new File(dir, "articles").listFiles((d, n) -> n.endsWith(".txt"));
    for (File f : fs == null ? new File[0] : fs) items.add(article(f));
    items.sort((a, b) -> b[1].compareTo(a[1]) != 0 ? b[1].compareTo(a[1]) : a[4].compareTo(b[4]));
    SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
    SimpleDateFormat out = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
    in.setTimeZone(TimeZone.getTimeZone("UTC"));
    out.setTimeZone(TimeZone.getTimeZone("UTC"));
    StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>")
        .append(esc(base)).append("</title><link>").append(esc(base)).append("/</link><description>articles</description>\n");
    for (String[] a : items) {
      String link = base + "/articles/" + a[4];
      b.append("<item><title>").append(esc(a[0])).append("</title><link>").append(esc(link))
          .append("</link><guid>").append(esc(link)).append("</guid><pubDate>")
          .append(out.format(in.parse(a[1]))).append("</pubDate><description>").append(esc(a[3])).append("</description>");
      File img = new File(dir, "images/" + a[2]);
      if (!a[2].isEmpty() && safe(a[2], dir, "images")) {
        b.append("<enclosure url=\"").append(esc(base + "/images/" + a[2])).append("\" length=\"").append(img.length())
            .append("\" type=\"").append(type(a[2])).append("\"/>");
      }
      b.append("</item>\n");
    }
    return b.append("</channel></rss>\n").toString();
  }

  /** {title, date, image, body, name} of an article file. */
  private static String[] article(File f) throws IOException {
    String[] l = (Files.readString(f.toPath()).replace("\r", "") + "\n\n\n").split("\n", 4);
    return new String[] {l[0].trim(), l[1].trim(), l[2].trim(), l[3].trim(), f.getName().replaceAll("\\.txt$", "")};
  }

  /** A plain existing file name inside dir/sub. */
  private static boolean safe(String name, File dir, String sub) {
    return !name.isEmpty() && !name.startsWith(".") && !name.contains("/") && !name.contains("\\")
        && new File(dir, sub + "/" + name).isFile();
  }

  /** The content type guessed from a file name. */
  private static String type(String name) {
    String type = URLConnection.guessContentTypeFromName(name);
    return type == null ? "application/octet-stream" : type;
  }

  private static Map<String, String> form(String s) {
    Map<String, String> m = new HashMap<>();
    if (s != null)
      for (String kv : s.split("&")) {
        int i = kv.indexOf('=');
        if (!kv.isEmpty())
          m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
              i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
      }
    return m;
  }

  private static String esc(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
        .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", "");
  }

  private static String json(String s) {
    StringBuilder b = new StringBuilder();
    for (char ch : s.toCharArray())
      b.append(ch == '"' || ch == '\\' ? "\\" + ch : ch < 0x20 ? String.format("\\u%04x", (int) ch) : String.valueOf(ch));
    return b.toString();
  }

  private static void send(HttpExchange x, int code, String type, String body) throws IOException {
    send(x, code, type, body.getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
    x.getResponseHeaders().set("Content-Type", type);
    x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
    x.getResponseBody().write(body);
  }
}
