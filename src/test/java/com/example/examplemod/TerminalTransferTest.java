/*
 * Tests the terminal's JEI check and move with 3 planks in storage and a four-plank recipe; JUnit
 * makes a new instance per test, so each starts fresh.
 */
package com.example.examplemod;

import static com.example.examplemod.TerminalExample.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;

import org.junit.Test;

public class TerminalTransferTest {
    private static final Ingredient PLANKS = Ingredient.m_43929_("planks");
    private static final CraftingRecipe TABLE = new CraftingRecipe(Map.of(0, PLANKS, 1, PLANKS, 3, PLANKS, 4, PLANKS));
    private final NetworkStorage storage = new NetworkStorage();
    private final TerminalMenu menu = new TerminalMenu(1, storage);
    private final Player player = new Player();

    {
        player.f_36096_ = menu;
        storage.insert(new ItemStack("planks", 3));
    }

    @Test
    public void checkMarksTheInputsItCannotFillUntilTheNetworkServesThem() {
        // Three planks cover three of the four inputs, so only view index 3 is listed.
        assertEquals("[IRecipeSlotView[index=3]]", press(player, TABLE, 4, false).slots().toString());
        assertEquals(List.of(), press(player, TABLE, 3, false).slots());
        storage.insert(new ItemStack("oak", 1));
        Ingredient wood = Ingredient.m_43929_("planks", "oak");
        // Oak now serves the first input and the 3 planks the rest, so no error is returned.
        assertNull(press(player, new CraftingRecipe(Map.of(0, wood, 1, PLANKS, 3, PLANKS, 4, PLANKS)), 4, false));
    }

    @Test
    public void moveFillsTheGridAndGivesBackWhatItHeld() {
        String filled = "[1 planks, 1 planks, 0 air, 1 planks" + ", 0 air".repeat(5) + "] []";
        press(player, TABLE, 4, true);
        assertEquals(filled, state());
        // A second move returns the three planks to storage and takes them back, so the state is
        // unchanged.
        press(player, TABLE, 4, true);
        // Container id 2 differs from the menu's 1, so handle ignores it; applied, it would return
        // cell 0's plank and leave air.
        ModNetwork.CHANNEL.sendToServer(new JeiRecipeTransferPacket(2, List.of(new JeiRecipeTransferPacket.IngredientSlot(0, Ingredient.f_43901_))));
        assertEquals(filled, state());
    }

    private String state() {
        return menu.getCraftGrid() + " " + storage.getEntries();
    }
}
