// Stand-in for JEI.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeTransferRegistration;
import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
    ResourceLocation getPluginUid();

    void registerRecipeTransferHandlers(IRecipeTransferRegistration registration);
}
