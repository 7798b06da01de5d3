// Stand-in for JEI.
package mezz.jei.api.recipe.transfer;

import java.util.List;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import net.minecraft.network.chat.Component;

public record IRecipeTransferError(Component tooltip, List<IRecipeSlotView> slots) {
}
