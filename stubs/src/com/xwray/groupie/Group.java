// Stand-in for Groupie's Group (com.xwray.groupie, Lisa Wray's Groupie), which no registry here
// serves: a run of items that an adapter lays out, an Item (one) or a Section (many).
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);

    int getPosition(Item item);

    void registerGroupDataObserver(GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(GroupDataObserver groupDataObserver);
}
