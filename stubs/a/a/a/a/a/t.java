// Stand-in for the RSS reader's item a.a.a.a.a.t, read from a rome SyndEntry.
package a.a.a.a.a;

import com.rometools.rome.feed.synd.SyndEnclosure;
import com.rometools.rome.feed.synd.SyndEntry;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class t {
  private static final Pattern IMG = Pattern.compile("<img\\s[^>]*?src\\s*=\\s*[\"']([^\"']+)", Pattern.CASE_INSENSITIVE);
  private final String title, description, link;
  private final Date published;
  /** content:encoded (first content), or null. */
  public String f;
  /** Images: enclosures of type image/*, else the first img of content or description; never null. */
  public List<c> e = new ArrayList<>();

  /** base resolves a relative img address (the feed's address). */
  public t(SyndEntry s, URL base) {
    title = s.getTitle();
    description = s.getDescription() == null ? null : s.getDescription().getValue();
    String address = s.getLink() != null ? s.getLink() : s.getUri();
    link = address == null ? "" : address;
    Date date = s.getPublishedDate() != null ? s.getPublishedDate() : s.getUpdatedDate();
    published = date != null ? date : new Date(); // undated item: the time it was read
    if (!s.getContents().isEmpty()) f = s.getContents().get(0).getValue();
    for (SyndEnclosure x : s.getEnclosures())
      if (x.getUrl() != null && x.getType() != null && x.getType().startsWith("image/")) e.add(new c(x.getUrl()));
    Matcher m = IMG.matcher(f + " " + description);
    if (e.isEmpty() && m.find())
      try { e.add(new c(new URL(base, m.group(1).replaceAll("&(amp|#38);", "&")).toString())); } catch (Exception x) { }
  }

  public String a() { return title; }
  public String b() { return description; }
  public String c() { return link; }
  public Date d() { return published; }
}
