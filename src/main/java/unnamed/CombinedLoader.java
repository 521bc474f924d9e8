package unnamed;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Lets one object be passed where both an OnLoadMoreListener and an OnRefreshListener are needed.
 */
public interface CombinedLoader extends OnLoadMoreListener, OnRefreshListener {}
