/*
 * Carries a menu's container id and a list of grid slot and ingredient pairs to the server, where
 * handle fills that menu's grid.
 */
package com.example.examplemod;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.network.NetworkEvent;

public record JeiRecipeTransferPacket(int containerId, List<IngredientSlot> slots) {
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(containerId);
        buf.writeInt(slots.size());
        for (IngredientSlot slot : slots) {
            buf.writeInt(slot.slot());
            slot.ingredient().m_43923_(buf);
        }
    }

    /**
     * Reads in encode's order, since arguments are evaluated left to right: two slots read id, 2,
     * slot, ingredient, slot, ingredient.
     */
    public static JeiRecipeTransferPacket decode(FriendlyByteBuf buf) {
        return new JeiRecipeTransferPacket(buf.readInt(), IntStream.range(0, buf.readInt())
                .mapToObj(i -> new IngredientSlot(buf.readInt(), Ingredient.m_43940_(buf))).toList());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            // Ignores the packet unless the sender's open menu is a TerminalMenu with the same
            // container id.
            if (context.get().getSender().f_36096_ instanceof TerminalMenu menu && menu.f_38840_ == containerId) {
                menu.fillGrid(slots);
            }
        });
        context.get().setPacketHandled(true);
    }

    public record IngredientSlot(int slot, Ingredient ingredient) {
    }
}
