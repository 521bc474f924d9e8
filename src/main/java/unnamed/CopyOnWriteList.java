/*
 * Wraps a list so reads go straight to it until the first add, remove or set, which swaps in a
 * private ArrayList copy and leaves the wrapped list untouched.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/**
 * 写时复制列表
 *
 * <p>首次写入前才复制原始列表，原始列表本身不会被修改。</p>
 *
 * @param <T> 元素类型
 */
public final class CopyOnWriteList<T> extends AbstractList<T> implements RandomAccess, Serializable {
	/** 原始列表 */
	public final List<T> original;

	/** 当前列表（可能为原始列表或副本） */
	public List<T> current;

	/**
	 * 创建写时复制列表
	 *
	 * @param list 原始列表
	 */
	public CopyOnWriteList(List<T> list) {
		this.original = list;
		// Until a write, current and original are the same object, so outside changes to the
		// original still show through reads.
		this.current = original;
	}

	// 序列化支持
	private Object writeReplace() throws ObjectStreamException {
		// Serialization writes an ArrayList of the current elements, so reading it back yields a
		// plain ArrayList.
		return new ArrayList<>(current);
	}

	@Override
	public void add(int index, T element) {
		// 写入前创建副本
		if (current == original) {
			// The identity test makes the copy happen once; AbstractList routes add(e) and
			// iterator removal through these overrides, so those copy too.
			current = new ArrayList<>(original);
		}
		current.add(index, element);
	}

	@Override
	public T get(int index) {
		return current.get(index);
	}

	@Override
	public T remove(int index) {
		// 删除前创建副本
		if (current == original) {
			current = new ArrayList<>(original);
		}
		return current.remove(index);
	}

	@Override
	public T set(int index, T element) {
		// 设置前创建副本
		if (current == original) {
			current = new ArrayList<>(original);
		}
		return current.set(index, element);
	}

	@Override
	public int size() {
		return current.size();
	}
}
