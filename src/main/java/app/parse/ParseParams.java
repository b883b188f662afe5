/*
 * Immutable holder that passes parse settings (counts, offsets, bounds, step, limit and a Table)
 * as one object.
 */
package app.parse;

import model.Table;

public final class ParseParams {
   public final int count;
   public final int[] offsets;
   public final int width;
   public final int start;
   public final int end;
   public final int step;
   public final int limit;
   public final Table table;

   /**
    * Arguments take width before offsets, unlike the field order; the offsets array is stored by
    * reference, not copied.
    */
   public ParseParams(int count, int width, int[] offsets, int start, int end, int step, int limit, Table table) {
      this.count = count;
      this.offsets = offsets;
      this.width = width;
      this.start = start;
      this.end = end;
      this.step = step;
      this.limit = limit;
      this.table = table;
   }
}
