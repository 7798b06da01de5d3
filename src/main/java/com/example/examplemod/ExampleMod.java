/*
 * Registers the terminal menu type and the network message when the mod is constructed.
 */
package com.example.examplemod;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(ExampleMod.MODID)
public class ExampleMod {
    public static final String MODID = "examplemod";
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MODID);
    /**
     * Each menu this factory builds from a container id alone gets its own new, empty
     * NetworkStorage.
     */
    public static final RegistryObject<MenuType<TerminalMenu>> TERMINAL_MENU = MENUS.register("terminal",
            () -> new MenuType<>(containerId -> new TerminalMenu(containerId, new NetworkStorage())));

    /**
     * This registers the transfer packet, so it must run before any JeiRecipeTransferPacket is
     * sent.
     */
    public ExampleMod() {
        MENUS.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModNetwork.register();
    }
}
