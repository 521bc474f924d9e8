package unnamed;

/**
 * What LruArrayPool needs to know about one primitive array type: its log tag, an array's
 * length, how to make a new one and how many bytes one element takes.
 */
public interface ArrayAdapterInterface<T> {

  String getTag();

  int getArrayLength(T array);

  T newArray(int length);

  int getElementSizeInBytes();
}
