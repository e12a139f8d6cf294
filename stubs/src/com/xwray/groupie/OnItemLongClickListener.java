// Stand-in for Groupie's OnItemLongClickListener (com.xwray.groupie).
package com.xwray.groupie;

import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(Item item, View view);
}
