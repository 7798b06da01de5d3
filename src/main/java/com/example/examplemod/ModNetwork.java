/*
 * Owns the mod's single network channel and registers the transfer packet on it as message 0.
 */
package com.example.examplemod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    /**
     * Both sides accept only version "1", so peers must agree on it.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(ExampleMod.MODID, "main"),
            () -> "1", "1"::equals, "1"::equals);

    public static void register() {
        CHANNEL.registerMessage(0, JeiRecipeTransferPacket.class, JeiRecipeTransferPacket::encode,
                JeiRecipeTransferPacket::decode, JeiRecipeTransferPacket::handle);
    }
}
