/*
 * Copies a collection into an array, trusting its reported size only as a first guess, so the
 * result still matches what the iterator actually yields if the collection grows or shrinks during
 * the copy. toArray always returns a fresh Object array. toArrayInto fills the caller's array when
 * the reported size fits, marking the end with a null, and otherwise allocates an array of the
 * caller's component type. Both grow a full array by about half and trim a part-filled one to the
 * element count.
 */
package app.collections

import java.util.Arrays
import java.lang.reflect.Array as JavaArray

public abstract class CollectionArrays {

  companion object {

    @JvmStatic
    public fun toArray(collection: Collection<*>): Array<Any?> {
      var r = collection.size
      var a = EMPTY
      if (r == 0) return a else {
        val i = collection.iterator()
        // A nonzero size with an iterator that is already exhausted still yields EMPTY rather than
        // an array of nulls.
        if (!i.hasNext())
          return a
        a = arrayOfNulls(r)
        var i2 = 0
        while (true) {
          a[i2++] = i.next()
          if (i2 >= a.size) {
            if (!i.hasNext()) return a
            // Grows by about half: 4 filled slots give (4 * 3 + 1) >>> 1 = 6. A result that is not
            // larger than the current count is capped at Int.MAX_VALUE - 2, and a count already at
            // that cap throws OutOfMemoryError.
            val newcap = ((i2 * 3) + 1).ushr(1)
            if (newcap > i2) r = newcap else {
              if (i2 >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
              r = Int.MAX_VALUE - 2
            }
            a = Arrays.copyOf(a, r)
          } else if (!i.hasNext()) return Arrays.copyOf(a, i2)
        }
      }
    }

    @JvmStatic
    public fun toArrayInto(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
      val r = collection.size
      var a = os
      // For an empty collection, a null is written to slot 0 of a non-empty given array, and that
      // same array is returned.
      if (r == 0) a.takeIf { it.isNotEmpty() }?.let { it[0] = null } else {
        val i = collection.iterator()
        if (!i.hasNext()) a.takeIf { it.isNotEmpty() }?.let { it[0] = null } else {
          if (r <= a.size) {
            var i2 = 0
            while (true) {
              a[i2++] = i.next()
              if (i2 >= a.size) {
                if (!i.hasNext()) return a
                val newcap = ((i2 * 3) + 1).ushr(1)
                val newr = if (newcap > i2) newcap else {
                  if (i2 >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                  Int.MAX_VALUE - 2
                }
                a = Arrays.copyOf(a, newr)
              } else if (!i.hasNext()) {
                // a is still the caller's array only when no growth happened; then the slot after
                // the last element is nulled and that array is returned. After growth, the copy is
                // trimmed to the element count.
                if (a === os) {
                  os[i2] = null
                  return os
                }
                return Arrays.copyOf(a, i2)
              }
            }
          } else {
            // The given array is too small: allocate one of the same component type
            var es1 = JavaArray.newInstance(os.javaClass.componentType, r) as Array<Any?>
            var i2 = 0
            while (true) {
              es1[i2++] = i.next()
              if (i2 >= es1.size) {
                if (!i.hasNext()) {
                  a = es1
                  break
                }
                val newcap = ((i2 * 3) + 1).ushr(1)
                val newr = if (newcap > i2) newcap else {
                  if (i2 >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                  Int.MAX_VALUE - 2
                }
                es1 = Arrays.copyOf(es1, newr)
              } else if (!i.hasNext()) {
                if (es1 === os) {
                  os[i2] = null
                  return os
                }
                return Arrays.copyOf(es1, i2)
              }
            }
          }
        }
      }
      // Reached when the collection is empty, or when the allocated array was filled exactly.
      return a
    }

    /** An empty array of objects. */
    @JvmField
    public val EMPTY: Array<Any?> = arrayOfNulls(0)
  }
}
