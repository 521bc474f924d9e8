/*
 * Callback contract for an outcome that ends in a result, a cancel or a UiError failure.
 */
package unnamed;

import com.tencent.tauth.UiError;

public interface ResultCallback {

   void onResult(Object result);

   void onCancel();

   void onFailure(UiError t);
}
