// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.Map;

public record CraftingRecipe(Map<Integer, Ingredient> ingredients) {
}
