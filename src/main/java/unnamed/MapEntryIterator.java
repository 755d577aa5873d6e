package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Wraps an iterator over map entries. hasNext and remove are passed through unchanged; next casts
 * each element to Map.Entry and reads its value before returning it.
 */
public class MapEntryIterator implements Iterator {

  public Iterator iterator;

  public MapEntryIterator(Iterator iterator) {
    this.iterator = iterator;
  }

  @Override
  public Map.Entry next() {
    // An element that is not a Map.Entry throws a ClassCastException here.
    Map.Entry next = (Map.Entry) iterator.next();
    // 返回前先读取一次条目的值，结果不使用
    next.getValue();
    return next;
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public void remove() {
    iterator.remove();
  }
}
