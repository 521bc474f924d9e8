package unnamed;

/**
 * 状态协调器更新监听器接口
 *
 * <p>当协调器的状态发生变化时会通知监听器。</p>
 */
public interface CoordinatorUpdateListener {
	/**
	 * 当协调器状态更新时调用
	 *
	 * @param isUserInputIgnored 是否忽略用户输入
	 * @param isDisabled 是否禁用
	 */
	void onCoordinatorUpdate(boolean isUserInputIgnored, boolean isDisabled);
}
