package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * 权限请求器接口
 */
public interface PermissionRequester {

	/**
	 * 请求权限
	 * @param activity 当前 Activity
	 * @param grantedList 已授权的权限列表
	 * @param failedList 失败的权限列表
	 * @param goOnChain 标志位
	 * @param callback 权限回调
	 */
	void requestPermissions(Activity activity, List<String> grantedList,
							List<String> failedList, boolean goOnChain,
							PermissionCallback callback);

	/**
	 * 请求权限列表
	 * @param activity 当前 Activity
	 * @param failedList 权限列表
	 * @param callback 权限回调
	 */
	void requestPermissionList(Activity activity, List<String> failedList,
							   PermissionCallback callback);

	/**
	 * 请求权限（带标志位）
	 * @param activity 当前 Activity
	 * @param grantedList 权限列表
	 * @param goOnChain 标志位
	 * @param callback 权限回调
	 */
	void requestPermissionsWithFlag(Activity activity, List<String> grantedList,
									boolean goOnChain, PermissionCallback callback);

	/**
	 * 请求权限（带两个权限列表）
	 * @param activity 当前 Activity
	 * @param removedForwardsList 第一个权限列表
	 * @param removedListResult 第二个权限列表
	 * @param defaultForwards 标志位
	 * @param callback 权限回调
	 */
	void requestPermissionsWithFallback(Activity activity, List<String> removedForwardsList,
										List<String> removedListResult,
										boolean defaultForwards,
										PermissionCallback callback);
}
