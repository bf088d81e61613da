// Stand-in for the RSS reader's image a.a.a.a.a.c: one image address of an item.
package a.a.a.a.a;

public class c {
  /** The image's absolute address. */
  public final String a;

  public c(String a) { this.a = a; }

  @Override
  public String toString() { return a; }
}
