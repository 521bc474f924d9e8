package unnamed;

import android.graphics.Typeface;

/**
 * Callback receiving a retrieved typeface or a failure code.
 */
public abstract class FontRequestCallback
{
  public FontRequestCallback()
  {
  }
  /**
   * Receives the failure code for a request that produced no typeface.
   */
  public abstract void onTypefaceRequestFailed(int reason);
  public abstract void onTypefaceRetrieved(Typeface typeface, boolean flag);

}
