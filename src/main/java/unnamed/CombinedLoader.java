package unnamed;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Lets one object be passed where both a Loader and a Fetcher are needed.
 */
public interface CombinedLoader extends OnLoadMoreListener, OnRefreshListener {}
