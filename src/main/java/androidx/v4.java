/*
 * Generic interface declaring size, getName, indexOf and newArray over type T.
 */
package androidx;

interface v4<T> {
  int size();
  String getName();
  int indexOf(T objectList);
  T newArray(int tmpSize);
}
