package unnamed;

/**
 * A value handed from a worker thread to the UI thread (OnBoarding's loaded pages).
 */
public class MutableText<T> {
    public T value;
}
