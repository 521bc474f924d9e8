/*
 * Lazily builds one shared scheduler backed by a Handler on the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

/**
 * 主线程执行器
 *
 * <p>提供主线程的调度器单例，用于在主线程执行任务。</p>
 */
public final class MainExecutors {
	/** 单例实例（volatile 保证线程安全） */
	public static volatile ScheduledExecutorService executor;

	/**
	 * 获取主线程执行器
	 * @return ScheduledExecutorService 主线程调度器单例
	 */
	public static ScheduledExecutorService getExecutor() {
		// The volatile read skips the lock once the executor exists; the second null check inside
		// the lock stops two racing threads from each creating one.
		if (executor != null) {
			return executor;
		}
		synchronized (MainExecutors.class) {
			if (executor == null) {
				executor = new HandlerScheduledExecutor(new Handler(Looper.getMainLooper()));
			}
		}
		return executor;
	}
}
