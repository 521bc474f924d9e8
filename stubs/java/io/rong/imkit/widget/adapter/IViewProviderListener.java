// Stand-in for the RongCloud IM SDK (not served): observer handed to message item providers (the app calls nothing on it).
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
}
