package unnamed;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.ActivityResult;

/**
 * Handler of an activity result.
 *
 * @param <T> the result type
 */
public interface ActivityResultHandler<T> {

  /**
   * Handles the result.
   * 
   * @return the result
   */
  ActivityResult handleResult(Context context, int code, Intent intent);
}
