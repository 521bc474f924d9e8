/*
 * Callback that receives a loaded list of ExoPlayer text cues.
 */
package unnamed;

import java.util.List;
import com.google.android.exoplayer2.text.Cue;

/**
 * 接收条目列表的回调
 */
public interface ItemsListener {

  void onItemsLoaded(List<Cue> items);

}
