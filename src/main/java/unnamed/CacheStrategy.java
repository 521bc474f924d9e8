/*
 * Supplies five preset caching policies as anonymous subclasses. Each one answers four questions:
 * whether remote loads may be cached, whether local loads may be cached, whether raw data from a
 * given DataSource should be written, and whether a decoded resource should be written. The last
 * question depends on the resource's source, whether it came from an alternate cache key, and its
 * EncodeStrategy. The presets hold no fields, so each instance can be shared and queried per load.
 */
package unnamed;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.DataSource;

/**
 * 缓存策略
 *
 * <p>定义了图片加载时使用的缓存策略，控制数据和资源在内存缓存和磁盘缓存中的存储行为。</p>
 *
 * <p>主要功能：</p>
 * <ul>
 *   <li>控制远程数据（网络）的缓存</li>
 *   <li>控制本地数据（磁盘/资源）的缓存</li>
 *   <li>控制图片资源（解码后图片）的缓存</li>
 *   <li>提供不同的缓存策略预设</li>
 * </ul>
 */
public abstract class CacheStrategy {

	/**
	 * 缓存所有内容：remote（网络）、local（磁盘/资源）、data（原始数据）、resource（解码图片）
	 */
	public static final CacheStrategy ALL = new CacheStrategy() {
		// Only REMOTE sources return true, so local files and data already read back from a cache
		// are never written again as raw data under this preset.
		@Override
		public boolean isDataCacheable(DataSource dataSource2) {
			return dataSource2 == DataSource.REMOTE;    // 只缓存网络数据
		}

		@Override
		public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource2, EncodeStrategy encodeStrategy) {
			// Every source except RESOURCE_DISK_CACHE and MEMORY_CACHE passes, so REMOTE, LOCAL
			// and DATA_DISK_CACHE loads all get their decoded resource written, whatever the
			// EncodeStrategy or alternate-key flag.
			return (dataSource2 != DataSource.RESOURCE_DISK_CACHE && dataSource2 != DataSource.MEMORY_CACHE); // 不缓存已在缓存中的资源
		}

		@Override
		public boolean isRemoteCacheable() {
			return true;    // 远程数据可缓存
		}

		@Override
		public boolean isLocalCacheable() {
			return true;    // 本地数据可缓存
		}
	};

	/**
	 * 不缓存任何内容：网络、本地、数据、资源都不缓存
	 */
	public static final CacheStrategy NONE = new CacheStrategy() {
		@Override
		public boolean isRemoteCacheable() {
			return false;    // 远程数据不缓存
		}

		@Override
		public boolean isLocalCacheable() {
			return false;    // 本地数据不缓存
		}

		@Override
		public boolean isDataCacheable(DataSource dataSource) {
			return false;    // 原始数据不缓存
		}

		@Override
		public boolean isResourceCacheable(boolean isFromAlternateCacheKey,DataSource dataSource, EncodeStrategy encodeStrategy) {
			return false;    // 解码图片不缓存
		}
	};

	/**
	 * 仅缓存原始数据（磁盘上的原始字节）
	 */
	public static final CacheStrategy DATA = new CacheStrategy() {
		@Override
		public boolean isDataCacheable(DataSource dataSource) {
			// REMOTE, LOCAL and RESOURCE_DISK_CACHE all pass this test; only DATA_DISK_CACHE and
			// MEMORY_CACHE are refused.
			return (dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE); // 不缓存已在缓存中的数据
		}

		@Override
		public boolean isRemoteCacheable() {
			return false;    // 远程数据不缓存
		}

		@Override
		public boolean isLocalCacheable() {
			return true;    // 本地数据可缓存
		}

		@Override
		public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource2, EncodeStrategy encodeStrategy) {
			return false;    // 不缓存解码后的图片
		}
	};

	/**
	 * 仅缓存解码后的图片资源（Bitmap/Drawable）
	 */
	public static final CacheStrategy RESOURCE = new CacheStrategy() {
		@Override
		public boolean isDataCacheable(DataSource dataSource2) {
			return false;    // 不缓存原始数据
		}

		@Override
		public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource2, EncodeStrategy encodeStrategy) {
			// Same test as ALL's resource rule; the alternate-key flag and EncodeStrategy are
			// ignored.
			return (dataSource2 != DataSource.RESOURCE_DISK_CACHE && dataSource2 != DataSource.MEMORY_CACHE); // 不缓存已在缓存中的图片
		}

		@Override
		public boolean isRemoteCacheable() {
			return true;    // 远程数据可缓存
		}

		@Override
		public boolean isLocalCacheable() {
			return false;    // 本地数据不缓存
		}
	};

	/**
	 * 自动策略：根据数据源选择缓存方式
	 * - 远程数据（网络）：缓存原始数据
	 * - 本地数据，或来自备选缓存键的磁盘数据：只缓存变换后的资源
	 */
	public static final CacheStrategy AUTOMATIC = new CacheStrategy() {
		@Override
		public boolean isDataCacheable(DataSource dataSource2) {
			return dataSource2 == DataSource.REMOTE;    // 只缓存网络原始数据
		}

		@Override
		public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource2, EncodeStrategy encodeStrategy) {
			// Worked cases: LOCAL with TRANSFORMED gives true, and LOCAL with SOURCE gives false.
			// DATA_DISK_CACHE gives true only when isFromAlternateCacheKey is set and the strategy
			// is TRANSFORMED. REMOTE always gives false here, its raw bytes being covered by
			// isDataCacheable. The && applies after the parenthesised ||, so TRANSFORMED is
			// required in every case.
			return ((isFromAlternateCacheKey && dataSource2 == DataSource.DATA_DISK_CACHE) // 从缓存键读取的原始数据
					|| dataSource2 == DataSource.LOCAL)                                     // 或本地数据
					&& encodeStrategy == EncodeStrategy.TRANSFORMED;                       // 且是变换后的资源
		}

		@Override
		public boolean isRemoteCacheable() {
			return true;    // 远程数据可缓存
		}

		@Override
		public boolean isLocalCacheable() {
			return true;    // 本地数据可缓存
		}
	};

	/**
	 * 判断远程（网络）数据是否可缓存
	 * @return true=可缓存，false=不缓存
	 */
	public abstract boolean isRemoteCacheable();

	/**
	 * 判断本地数据（磁盘/资源）是否可缓存
	 * @return true=可缓存，false=不缓存
	 */
	public abstract boolean isLocalCacheable();

	/**
	 * 判断原始数据是否可缓存
	 * @param dataSource 数据来源
	 * @return true=可缓存，false=不缓存
	 */
	public abstract boolean isDataCacheable(DataSource dataSource);

	/**
	 * 判断解码后的图片资源是否可缓存
	 * @param isFromAlternateCacheKey 是否从备选缓存键获取
	 * @param dataSource 数据来源
	 * @param encodeStrategy 编码策略
	 * @return true=可缓存，false=不缓存
	 */
	public abstract boolean isResourceCacheable(
			boolean isFromAlternateCacheKey,
			DataSource dataSource,
			EncodeStrategy encodeStrategy);
}
