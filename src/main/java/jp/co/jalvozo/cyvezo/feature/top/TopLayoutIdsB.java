/*
 * Groups ten literal layout identifiers, in ascending order, with one entry taken from the
 * imported R class; all are public static and non-final, so callers may overwrite them.
 */
package jp.co.jalvozo.cyvezo.feature.top;

import com.torritor.cyvezo.R;

public final class TopLayoutIdsB {
  public static int layoutIdA = 2131492981;

  public static int layoutIdB = 2131492991;

  public static int layoutIdC = 2131492996;

  public static int layoutIdD = 2131493004;

  public static int layoutIdE = 2131493005;

  public static int layoutIdF = 2131493006;

  public static int layoutIdG = 2131493007;

  public static int layoutIdH = 2131493018;

  public static int layoutIdI = 2131493021;

  public static int layoutIdJ = 2131493022;

    /**
     * Read from R.layout when the class initializes instead of being written as a literal.
     */
    public static int topItem = R.layout.top_item;
}
