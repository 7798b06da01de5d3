// Stand-in for JEI.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandlerHelper;

public interface IRecipeTransferRegistration {
    default IRecipeTransferHandlerHelper getTransferHelper() {
        return new IRecipeTransferHandlerHelper() {
        };
    }

    void addRecipeTransferHandler(IRecipeTransferHandler<?, ?> handler, RecipeType<?> recipeType);
}
