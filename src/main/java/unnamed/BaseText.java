/*
 * Holds mutable text for Settable implementations, starting empty rather than null.
 */
package unnamed;

abstract public class BaseText implements Settable {
  public String text;

  public BaseText() {
    this.text = "";
  }

  public void setText(String text) {
    this.text = text;
  }
}
