// Stand-in for Groupie's Section (com.xwray.groupie), which no registry here serves: an optional
// header, child groups (or a placeholder while they are empty) and an optional footer, laid out
// in that order. Every change is reported to the parent (Section or adapter) as position ranges:
// update() diffs old and new items by the items' rules, other changes by instance.
package com.xwray.groupie;

import androidx.recyclerview.widget.ListUpdateCallback;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Section implements Group, GroupDataObserver {
    private final List<Group> children = new ArrayList<>();
    private Group header;
    private Group footer;
    private Group placeholder;
    private boolean hideWhenEmpty;
    private GroupDataObserver parentDataObserver;

    public Section() {
        this(null, Collections.emptyList());
    }

    public Section(Group header) {
        this(header, Collections.emptyList());
    }

    public Section(Collection<? extends Group> children) {
        this(null, children);
    }

    public Section(Group header, Collection<? extends Group> children) {
        this.header = header;
        if (header != null) header.registerGroupDataObserver(this);
        for (Group child : children) child.registerGroupDataObserver(this);
        this.children.addAll(children);
    }

    // ---- layout

    private boolean bodyEmpty() {
        return GroupDiff.countOf(children) == 0;
    }

    private List<Group> visibleGroups() {
        List<Group> groups = new ArrayList<>();
        boolean empty = bodyEmpty();
        boolean headerFooterShown = !(hideWhenEmpty && empty);
        if (header != null && headerFooterShown) groups.add(header);
        if (empty && placeholder != null) groups.add(placeholder);
        else groups.addAll(children);
        if (footer != null && headerFooterShown) groups.add(footer);
        return groups;
    }

    @Override
    public int getItemCount() {
        return GroupDiff.countOf(visibleGroups());
    }

    @Override
    public Item getItem(int position) {
        int offset = 0;
        for (Group group : visibleGroups()) {
            int count = group.getItemCount();
            if (position < offset + count) return group.getItem(position - offset);
            offset += count;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + offset + " items");
    }

    @Override
    public int getPosition(Item item) {
        int offset = 0;
        for (Group group : visibleGroups()) {
            int position = group.getPosition(item);
            if (position >= 0) return offset + position;
            offset += group.getItemCount();
        }
        return -1;
    }

    /** Position of the group's first item in this section, or -1 when it is not shown. */
    public int getPosition(Group group) {
        // Groupie's own Section answers getPosition(Group) with the group's index among its shown
        // groups (header first), and NestedGroup turns that index into an item count. This stub
        // returns the item offset directly, and the observer methods below add it to the child's
        // positions as is.
        int offset = 0;
        for (Group visible : visibleGroups()) {
            if (visible == group) return offset;
            offset += visible.getItemCount();
        }
        return -1;
    }

    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    public int getGroupCount() {
        return children.size();
    }

    public Group getGroup(int index) {
        return children.get(index);
    }

    // ---- changes

    public void add(Group group) {
        change(false, () -> attach(children.size(), Collections.singletonList(group)));
    }

    public void add(int index, Group group) {
        change(false, () -> attach(index, Collections.singletonList(group)));
    }

    public void addAll(Collection<? extends Group> groups) {
        change(false, () -> attach(children.size(), groups));
    }

    public void addAll(int index, Collection<? extends Group> groups) {
        change(false, () -> attach(index, groups));
    }

    public void remove(Group group) {
        change(false, () -> detach(Collections.singletonList(group)));
    }

    public void removeAll(Collection<? extends Group> groups) {
        change(false, () -> detach(new ArrayList<>(groups)));
    }

    public void clear() {
        change(false, () -> detach(new ArrayList<>(children)));
    }

    /** Replaces the children, reporting only what differs by the items' own rules. */
    public void update(Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    public void update(Collection<? extends Group> newGroups, boolean detectMoves) {
        List<Group> replacement = new ArrayList<>(newGroups);
        change(detectMoves, true, () -> {
            detach(new ArrayList<>(children));
            attach(0, replacement);
        });
    }

    /** Replaces the children, reporting every item as removed and inserted. */
    public void replaceAll(Collection<? extends Group> groups) {
        List<Group> replacement = new ArrayList<>(groups);
        int oldCount = getItemCount();
        detach(new ArrayList<>(children));
        attach(0, replacement);
        if (parentDataObserver != null) {
            if (oldCount > 0) parentDataObserver.onItemRangeRemoved(this, 0, oldCount);
            int newCount = getItemCount();
            if (newCount > 0) parentDataObserver.onItemRangeInserted(this, 0, newCount);
        }
    }

    public void setHeader(Group header) {
        change(false, () -> this.header = swap(this.header, header));
    }

    public void removeHeader() {
        setHeader(null);
    }

    public void setFooter(Group footer) {
        change(false, () -> this.footer = swap(this.footer, footer));
    }

    public void removeFooter() {
        setFooter(null);
    }

    public void setPlaceholder(Group placeholder) {
        change(false, () -> this.placeholder = swap(this.placeholder, placeholder));
    }

    public void removePlaceholder() {
        setPlaceholder(null);
    }

    public void setHideWhenEmpty(boolean hide) {
        change(false, () -> hideWhenEmpty = hide);
    }

    private Group swap(Group old, Group replacement) {
        if (old != null) old.unregisterGroupDataObserver(this);
        if (replacement != null) replacement.registerGroupDataObserver(this);
        return replacement;
    }

    private void attach(int index, Collection<? extends Group> groups) {
        for (Group group : groups) group.registerGroupDataObserver(this);
        children.addAll(index, groups);
    }

    private void detach(List<? extends Group> groups) {
        for (Group group : groups) {
            if (children.remove(group)) group.unregisterGroupDataObserver(this);
        }
    }

    private void change(boolean detectMoves, Runnable mutation) {
        change(detectMoves, false, mutation);
    }

    private void change(boolean detectMoves, boolean byItemRules, Runnable mutation) {
        List<Item> before = GroupDiff.flatten(visibleGroups());
        mutation.run();
        List<Item> after = GroupDiff.flatten(visibleGroups());
        if (parentDataObserver == null) return;
        GroupDiff.diff(before, after, detectMoves, !byItemRules).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                parentDataObserver.onItemRangeInserted(Section.this, position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                parentDataObserver.onItemRangeRemoved(Section.this, position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                parentDataObserver.onItemMoved(Section.this, fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                parentDataObserver.onItemRangeChanged(Section.this, position, count, payload);
            }
        });
    }

    // ---- observer wiring

    @Override
    public void registerGroupDataObserver(GroupDataObserver groupDataObserver) {
        // This stub keeps one parent observer: registering another replaces the first. Groupie's
        // NestedGroup, which its Section extends, keeps a list of observers and notifies each one.
        parentDataObserver = groupDataObserver;
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver groupDataObserver) {
        if (parentDataObserver == groupDataObserver) parentDataObserver = null;
    }

    // A child's positions are moved by the items shown before it and passed up.

    @Override
    public void onChanged(Group group) {
        int start = getPosition(group);
        if (start >= 0 && parentDataObserver != null) parentDataObserver.onItemRangeChanged(this, start, group.getItemCount());
    }

    @Override
    public void onItemInserted(Group group, int position) {
        onItemRangeInserted(group, position, 1);
    }

    @Override
    public void onItemChanged(Group group, int position) {
        onItemRangeChanged(group, position, 1);
    }

    @Override
    public void onItemChanged(Group group, int position, Object payload) {
        onItemRangeChanged(group, position, 1, payload);
    }

    @Override
    public void onItemRemoved(Group group, int position) {
        onItemRangeRemoved(group, position, 1);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount) {
        int start = getPosition(group);
        if (start >= 0 && parentDataObserver != null) parentDataObserver.onItemRangeChanged(this, start + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
        int start = getPosition(group);
        if (start >= 0 && parentDataObserver != null) parentDataObserver.onItemRangeChanged(this, start + positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        int start = getPosition(group);
        if (start >= 0 && parentDataObserver != null) parentDataObserver.onItemRangeInserted(this, start + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        int start = getPosition(group);
        if (start >= 0 && parentDataObserver != null) parentDataObserver.onItemRangeRemoved(this, start + positionStart, itemCount);
    }

    @Override
    public void onItemMoved(Group group, int fromPosition, int toPosition) {
        int start = getPosition(group);
        if (start >= 0 && parentDataObserver != null) parentDataObserver.onItemMoved(this, start + fromPosition, start + toPosition);
    }
}
