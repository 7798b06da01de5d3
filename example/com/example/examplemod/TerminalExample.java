/*
 * Drives the terminal's JEI transfer outside the game: main stocks a NetworkStorage with one item
 * per argument id, opens a TerminalMenu for a player, checks and then moves a four-plank recipe,
 * and prints the results; press finds the registered handler and calls it.
 */
package com.example.examplemod;

import com.example.examplemod.jei.ExampleJeiPlugin;

import java.util.Map;
import java.util.stream.IntStream;

import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;

public class TerminalExample {
    static {
        new ExampleMod();
    }

    public static void main(String[] args) {
        NetworkStorage storage = new NetworkStorage();
        for (String id : args) {
            storage.insert(new ItemStack(id, 1));
        }
        Player player = new Player();
        TerminalMenu menu = new TerminalMenu(1, storage);
        player.f_36096_ = menu;
        Ingredient planks = Ingredient.m_43929_("planks");
        CraftingRecipe craftingTable = new CraftingRecipe(Map.of(0, planks, 1, planks, 3, planks, 4, planks));
        System.out.println(press(player, craftingTable, 4, false));
        press(player, craftingTable, 4, true);
        System.out.println(menu.getCraftGrid() + " " + storage.getEntries());
    }

    public static IRecipeTransferError press(Player player, CraftingRecipe recipe, int inputViews, boolean doTransfer) {
        IRecipeTransferHandler[] found = new IRecipeTransferHandler[1];
        // Keeps the handler whose container class and menu type match the player's open menu; with
        // no match found[0] stays null.
        new ExampleJeiPlugin().registerRecipeTransferHandlers((handler, recipeType) -> {
            if (handler.getContainerClass().isInstance(player.f_36096_) && handler.getMenuType().get() == player.f_36096_.m_6772_()) {
                found[0] = handler;
            }
        });
        ModNetwork.CHANNEL.sender = player;
        // The slot view ignores the role and lists views 0 to inputViews - 1.
        return found[0].transferRecipe(player.f_36096_, recipe,
                role -> IntStream.range(0, inputViews).mapToObj(IRecipeSlotView::new).toList(), player, false, doTransfer);
    }
}
