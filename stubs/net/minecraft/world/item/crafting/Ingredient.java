// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

public record Ingredient(String... items) {
    public static final Ingredient f_43901_ = new Ingredient();

    public static Ingredient m_43929_(String... items) {
        return new Ingredient(items);
    }

    /**
     * Empty matches nothing here; Minecraft's matches empty stacks.
     */
    public boolean test(ItemStack stack) {
        return List.of(items).contains(stack.m_41720_());
    }

    public void m_43923_(FriendlyByteBuf buf) {
        buf.m_130070_(String.join(" ", items));
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        String items = buf.m_130277_();
        return items.isEmpty() ? f_43901_ : new Ingredient(items.split(" "));
    }
}
