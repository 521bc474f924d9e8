/*
 * Single callback receiving a view with left, top, right and bottom int values.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutListener
{
  void onViewLayout(View view,int left,int top, int right,int bottom);
}
