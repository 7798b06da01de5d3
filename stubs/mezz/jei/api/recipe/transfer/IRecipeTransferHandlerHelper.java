// Stand-in for JEI.
package mezz.jei.api.recipe.transfer;

import java.util.List;
import java.util.Map;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;

public interface IRecipeTransferHandlerHelper {
    default Map<Integer, Ingredient> getGuiSlotIndexToIngredientMap(CraftingRecipe recipe) {
        return recipe.ingredients();
    }

    default IRecipeTransferError createUserErrorWithTooltip(Component tooltip) {
        return new IRecipeTransferError(tooltip, List.of());
    }

    default IRecipeTransferError createUserErrorForMissingSlots(Component tooltip, List<IRecipeSlotView> slots) {
        return new IRecipeTransferError(tooltip, slots);
    }
}
