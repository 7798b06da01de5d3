// Stand-in for Minecraft.
package net.minecraft.network;

import java.util.ArrayDeque;

/**
 * Queues objects, unlike Minecraft's byte buffer.
 */
public class FriendlyByteBuf extends ArrayDeque<Object> {
    public void writeInt(int value) {
        add(value);
    }

    public int readInt() {
        return (Integer) remove();
    }

    public void m_130070_(String value) {
        add(value);
    }

    public String m_130277_() {
        return (String) remove();
    }
}
