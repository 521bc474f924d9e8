package unnamed;

/**
 * 持有一个 Class 引用
 */
public class TypeHolder {
	/**
	 * Never assigned in this class; getType returns null until it is set from outside.
	 */
	public Class<?> type;

	public Class<?> getType() {
		return type;
	}
}
