// Stand-in for Groupie's GroupAdapter (com.xwray.groupie), which no registry here serves: a
// RecyclerView adapter over top-level groups, flattened to items. Each item gives its view type
// (layout), inflates and binds its own view holder; span sizes come from the items; changes in
// the groups reach RecyclerView as position ranges (update() diffs by the items' rules).
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private int spanCount = 1;
    private Item lastItemForViewTypeLookup;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            try {
                return getItem(position).getSpanSize(spanCount, position);
            } catch (IndexOutOfBoundsException e) {
                return spanCount;
            }
        }
    };

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    // ---- RecyclerView.Adapter

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Item<VH> item = getItemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return item.createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Groupie leaves this two-argument overload empty, since RecyclerView binds through the
        // payload overload; this stub forwards it with an empty payload list, so a direct call
        // still binds the item.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        getItem(position).bind(holder, position, payloads, onItemClickListener, onItemLongClickListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(VH holder) {
        Item item = holder.getItem();
        if (item != null) item.unbind(holder);
    }

    @Override
    public boolean onFailedToRecycleView(VH holder) {
        // A holder without an item gives true here, while Groupie reads isRecyclable from the
        // holder's item with no null check.
        Item item = holder.getItem();
        return item == null || item.isRecyclable();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        Item item = holder.getItem();
        if (item != null) item.onViewAttachedToWindow(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(VH holder) {
        super.onViewDetachedFromWindow(holder);
        Item item = holder.getItem();
        if (item != null) item.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public int getItemCount() {
        return GroupDiff.countOf(groups);
    }

    @SuppressWarnings("unchecked")
    private Item<VH> getItemForViewType(int viewType) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getViewType() == viewType) {
            return lastItemForViewTypeLookup;
        }
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) return item;
        }
        throw new IllegalStateException("Could not find model for view type: " + viewType);
    }

    // ---- items and groups

    public Item getItem(int position) {
        int offset = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < offset + count) return group.getItem(position - offset);
            offset += count;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + offset + " items");
    }

    public Item getItem(VH holder) {
        return holder.getItem();
    }

    public int getAdapterPosition(Item item) {
        int offset = 0;
        for (Group group : groups) {
            int position = group.getPosition(item);
            if (position >= 0) return offset + position;
            offset += group.getItemCount();
        }
        return -1;
    }

    /** Adapter position of a top-level group's first item, or -1. */
    public int getAdapterPosition(Group group) {
        int index = groups.indexOf(group);
        if (index < 0) return -1;
        return GroupDiff.countOf(groups.subList(0, index));
    }

    public int getGroupCount() {
        return groups.size();
    }

    public Group getTopLevelGroup(int index) {
        return groups.get(index);
    }

    public Group getGroupAtAdapterPosition(int position) {
        int offset = 0;
        for (Group group : groups) {
            offset += group.getItemCount();
            if (position < offset) return group;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + offset + " items");
    }

    public void add(Group group) {
        add(groups.size(), group);
    }

    /**
     * A null group meets no explicit check here and fails with a NullPointerException at
     * registerGroupDataObserver, while Groupie throws a RuntimeException saying the group cannot
     * be null.
     */
    public void add(int index, Group group) {
        int start = GroupDiff.countOf(groups.subList(0, index));
        group.registerGroupDataObserver(this);
        groups.add(index, group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    /**
     * Null entries are not rejected up front here: a null fails at registerGroupDataObserver after
     * the groups before it are registered but before any is added. Groupie checks the collection
     * for null first and throws a RuntimeException.
     */
    public void addAll(Collection<? extends Group> newGroups) {
        int start = getItemCount();
        for (Group group : newGroups) group.registerGroupDataObserver(this);
        groups.addAll(newGroups);
        notifyItemRangeInserted(start, GroupDiff.countOf(newGroups));
    }

    /**
     * Here a null group is looked up like any other and, when absent, ignored, while Groupie
     * throws a RuntimeException for a null group.
     */
    public void remove(Group group) {
        int index = groups.indexOf(group);
        if (index < 0) return;
        int start = GroupDiff.countOf(groups.subList(0, index));
        groups.remove(index);
        group.unregisterGroupDataObserver(this);
        notifyItemRangeRemoved(start, group.getItemCount());
    }

    public void removeAll(Collection<? extends Group> toRemove) {
        for (Group group : new ArrayList<>(toRemove)) remove(group);
    }

    public void removeGroupAtAdapterPosition(int position) {
        remove(getGroupAtAdapterPosition(position));
    }

    public void clear() {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        notifyDataSetChanged();
    }

    /** Replaces the groups, reporting only what differs by the items' own rules. */
    public void update(Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    public void update(Collection<? extends Group> newGroups, boolean detectMoves) {
        List<Group> replacement = new ArrayList<>(newGroups);
        List<Item> before = GroupDiff.flatten(groups);
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        groups.addAll(replacement);
        for (Group group : groups) group.registerGroupDataObserver(this);
        GroupDiff.diff(before, GroupDiff.flatten(groups), detectMoves, false)
                .dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    // ---- GroupDataObserver: a top-level group's positions moved by the items before it

    @Override
    public void onChanged(Group group) {
        notifyItemRangeChanged(getAdapterPosition(group), group.getItemCount());
    }

    @Override
    public void onItemInserted(Group group, int position) {
        notifyItemInserted(getAdapterPosition(group) + position);
    }

    @Override
    public void onItemChanged(Group group, int position) {
        notifyItemChanged(getAdapterPosition(group) + position);
    }

    @Override
    public void onItemChanged(Group group, int position, Object payload) {
        notifyItemChanged(getAdapterPosition(group) + position, payload);
    }

    @Override
    public void onItemRemoved(Group group, int position) {
        notifyItemRemoved(getAdapterPosition(group) + position);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount) {
        notifyItemRangeChanged(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(getAdapterPosition(group) + positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemMoved(Group group, int fromPosition, int toPosition) {
        int start = getAdapterPosition(group);
        notifyItemMoved(start + fromPosition, start + toPosition);
    }
}
