// Part of the Groupie stand-in (Groupie keeps this as its package-private DiffCallback and
// GroupUtils): flattens groups to items and diffs two such lists with DiffUtil by the items' own
// isSameAs / hasSameContentAs / getChangePayload.
package com.xwray.groupie;

import androidx.recyclerview.widget.DiffUtil;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class GroupDiff {
    private GroupDiff() {
    }

    static List<Item> flatten(Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) items.add(group.getItem(i));
        }
        return items;
    }

    static int countOf(Collection<? extends Group> groups) {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    /**
     * Diffs by the items' own rules (update) or, with byIdentity, by instance (add, remove...).
     */
    static DiffUtil.DiffResult diff(List<Item> oldItems, List<Item> newItems, boolean detectMoves, boolean byIdentity) {
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Item oldItem = oldItems.get(oldItemPosition);
                Item newItem = newItems.get(newItemPosition);
                return byIdentity ? oldItem == newItem : newItem.isSameAs(oldItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return byIdentity || newItems.get(newItemPosition).hasSameContentAs(oldItems.get(oldItemPosition));
            }

            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                return byIdentity ? null : oldItems.get(oldItemPosition).getChangePayload(newItems.get(newItemPosition));
            }
        }, detectMoves);
    }
}
