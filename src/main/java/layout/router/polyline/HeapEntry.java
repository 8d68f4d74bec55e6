package layout.router.polyline;

/**
 * An entry of an {@link IndexedHeap}: its key, its value and where it sits in the heap.
 */
class HeapEntry {

  Object key;
  final Object value;
  int position;

  HeapEntry(Object key, Object value) {
    this.key = key;
    this.value = value;
  }

  Object key() {
    return key;
  }

}  // HeapEntry
