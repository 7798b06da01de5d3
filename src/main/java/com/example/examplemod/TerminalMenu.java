/*
 * Holds a nine-cell crafting grid backed by a NetworkStorage, and fillGrid swaps ingredient items
 * between the two.
 */
package com.example.examplemod;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class TerminalMenu extends AbstractContainerMenu {
    private final NetworkStorage storage;
    private final ItemStack[] craftGrid = new ItemStack[9];

    public TerminalMenu(int containerId, NetworkStorage storage) {
        super(ExampleMod.TERMINAL_MENU.get(), containerId);
        this.storage = storage;
        Arrays.fill(craftGrid, ItemStack.f_41583_);
    }

    public List<NetworkStorage.Entry> getEntries() {
        return storage.getEntries();
    }

    public List<ItemStack> getCraftGrid() {
        return List.of(craftGrid);
    }

    /**
     * Each cell is emptied into storage before extracting, so its old item can be taken back: a
     * cell holding 1 planks with storage empty ends holding 1 planks again. A slot index outside 0
     * to 8 throws.
     */
    public void fillGrid(List<JeiRecipeTransferPacket.IngredientSlot> slots) {
        for (JeiRecipeTransferPacket.IngredientSlot slot : slots) {
            storage.insert(craftGrid[slot.slot()]);
            craftGrid[slot.slot()] = storage.extract(slot.ingredient());
        }
    }
}
