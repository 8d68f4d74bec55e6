package layout.router.polyline;

import java.util.Comparator;

/**
 * A binary heap of entries ordered by their keys, smallest first; each entry knows its place, so
 * it can be removed or have its key changed in logarithmic time.
 */
class IndexedHeap {

  private final HeapEntry[] heap;
  private final Comparator comparator;
  private int size;

  IndexedHeap(int capacity, Comparator comparator) {
    this.heap = new HeapEntry[capacity];
    this.comparator = comparator;
  }

  HeapEntry add(Object key, Object value) {
    HeapEntry entry = new HeapEntry(key, value);
    place(entry, size++);
    up(entry.position);
    return entry;
  }  // add


  boolean isEmpty() {
    return size == 0;
  }

  HeapEntry peek() {
    return heap[0];
  }

  void remove(HeapEntry entry) {
    HeapEntry last = heap[--size];
    heap[size] = null;
    if (last != entry) {
      place(last, entry.position);
      down(up(last.position));
    }
  }  // remove


  /**
   * Gives the entry a new key, or tells the heap that the order of its key has changed.
   */
  void update(HeapEntry entry, Object key) {
    entry.key = key;
    down(up(entry.position));
  }  // update


  private int up(int position) {
    while (position > 0 && less(position, (position - 1) / 2)) {
      swap(position, (position - 1) / 2);
      position = (position - 1) / 2;
    }
    return position;
  }  // up


  private void down(int position) {
    while (true) {
      int child = 2 * position + 1;
      if (child >= size) return;
      if (child + 1 < size && less(child + 1, child)) child++;
      if (!less(child, position)) return;
      swap(position, child);
      position = child;
    }
  }  // down


  private boolean less(int i, int j) {
    return comparator.compare(heap[i].key, heap[j].key) < 0;
  }

  private void swap(int i, int j) {
    HeapEntry entry = heap[i];
    place(heap[j], i);
    place(entry, j);
  }

  private void place(HeapEntry entry, int position) {
    heap[position] = entry;
    entry.position = position;
  }

}  // IndexedHeap
