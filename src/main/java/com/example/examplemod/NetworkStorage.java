/*
 * Pools items as one entry per item id, in first-insert order, and hands them out one at a time to
 * the terminal grid.
 */
package com.example.examplemod;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class NetworkStorage {
    private final Map<Object, Entry> entries = new LinkedHashMap<>();

    public List<Entry> getEntries() {
        return List.copyOf(entries.values());
    }

    public void insert(ItemStack stack) {
        if (!stack.m_41619_()) {
            // A repeated id keeps its first stack and sums the counts: 3 planks then 1 planks
            // gives one entry of count 4.
            entries.merge(stack.m_41720_(), new Entry(stack, stack.m_41613_()),
                    (entry, added) -> new Entry(entry.stack(), entry.count() + added.count()));
        }
    }

    public ItemStack extract(Ingredient ingredient) {
        for (Entry entry : getEntries()) {
            if (ingredient.test(entry.stack())) {
                // Returning null drops an entry at count 1, so no zero count is kept; the loop
                // walks a copy from getEntries.
                entries.computeIfPresent(entry.stack().m_41720_(),
                        (item, left) -> left.count() > 1 ? new Entry(left.stack(), left.count() - 1) : null);
                return new ItemStack(entry.stack().m_41720_(), 1);
            }
        }
        return ItemStack.f_41583_;
    }

    public record Entry(ItemStack stack, long count) {
    }
}
