// Stand-in for Minecraft; an item is a plain id string.
package net.minecraft.world.item;

public record ItemStack(String m_41720_, int m_41613_) {
    public static final ItemStack f_41583_ = new ItemStack("air", 0);

    public boolean m_41619_() {
        return m_41613_ <= 0;
    }

    @Override
    public String toString() {
        return m_41613_ + " " + m_41720_;
    }
}
