// Stand-in for the RSS reader's loader a.a.a.a.a.w: fetches a feed over HTTP and parses it with rome.
package a.a.a.a.a;

import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.io.SyndFeedInput;
import com.rometools.rome.io.XmlReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class w {
  /** The items of the feed last read, in feed order. */
  public List<t> e = new ArrayList<>();

  /** Loads and parses the feed at url; returns this reader with e filled. Throws on any failure. */
  public w a(String url) throws Exception {
    URLConnection connection = new URL(url).openConnection();
    connection.setConnectTimeout(10000);
    connection.setReadTimeout(30000);
    List<t> items = new ArrayList<>();
    try (XmlReader reader = new XmlReader(connection.getInputStream(), connection.getContentType(), true)) {
      for (SyndEntry s : new SyndFeedInput().build(reader).getEntries()) items.add(new t(s, connection.getURL()));
    }
    e = items;
    return this;
  }
}
