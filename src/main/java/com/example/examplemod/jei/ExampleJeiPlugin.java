/*
 * Registers the mod's JEI plugin under examplemod:jei_plugin and gives JEI one transfer handler
 * for crafting recipes.
 */
package com.example.examplemod.jei;

import com.example.examplemod.ExampleMod;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class ExampleJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation(ExampleMod.MODID, "jei_plugin");
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        // Registered for crafting recipes only; press in TerminalExample picks it by menu instead.
        registration.addRecipeTransferHandler(new TerminalRecipeTransferHandler(registration.getTransferHelper()),
                RecipeTypes.CRAFTING);
    }
}
