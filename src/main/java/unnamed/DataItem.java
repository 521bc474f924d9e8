package unnamed;

/**
 * One entry of a batch handed to {@link DataCallback#onDataLoaded}.
 */
public class DataItem {
}
