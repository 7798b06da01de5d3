/*
 * Checks and sends JEI crafting-recipe transfers into the terminal menu. The recipe's ingredients
 * are spread over a fixed nine-slot grid array. When JEI only asks whether a transfer would work
 * (doTransfer false), findMissingSlots matches each non-empty grid slot to a distinct unit of a
 * stored network entry. assignIngredient does that matching recursively, sharing one per-entry
 * slot list and one per-slot entry array. Slots it cannot fill come back as JEI slot views to
 * highlight. On a real transfer the client only sends the nine slots to the server in a packet,
 * with no local check.
 */
package com.example.examplemod.jei;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.JeiRecipeTransferPacket;
import com.example.examplemod.ModNetwork;
import com.example.examplemod.NetworkStorage;
import com.example.examplemod.TerminalMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandlerHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Handles only the crafting recipe type and only the TerminalMenu menu type registered under
 * ExampleMod.TERMINAL_MENU.
 */
public class TerminalRecipeTransferHandler implements IRecipeTransferHandler<TerminalMenu, CraftingRecipe> {
    private final IRecipeTransferHandlerHelper jeiHelpers;

    public TerminalRecipeTransferHandler(IRecipeTransferHandlerHelper jeiHelpers) {
        this.jeiHelpers = jeiHelpers;
    }

    @Override
    public Class<? extends TerminalMenu> getContainerClass() {
        return TerminalMenu.class;
    }

    @Override
    public Optional<MenuType<TerminalMenu>> getMenuType() {
        return Optional.of(ExampleMod.TERMINAL_MENU.get());
    }

    @Override
    public RecipeType<CraftingRecipe> getRecipeType() {
        return RecipeTypes.CRAFTING;
    }

    @Override
    public IRecipeTransferError transferRecipe(
            TerminalMenu menu,
            CraftingRecipe recipe,
            IRecipeSlotsView recipeSlots,
            Player player,
            boolean maxTransfer,
            boolean doTransfer
    ) {
        // Every slot starts as the f_43901_ sentinel, so grid positions absent from the helper's
        // map stay marked unused; keys outside 0..8 are dropped by the range check below.
        Ingredient[] jeiSourceSlots = new Ingredient[9];
        Arrays.fill(jeiSourceSlots, Ingredient.f_43901_);
        Map<Integer, Ingredient> slotNumberToIngredientMap = this.jeiHelpers.getGuiSlotIndexToIngredientMap(recipe);
        for (Map.Entry<Integer, Ingredient> entry : slotNumberToIngredientMap.entrySet()) {
            int jeiSlot = entry.getKey();
            if (jeiSlot >= 0 && jeiSlot < jeiSourceSlots.length) {
                jeiSourceSlots[jeiSlot] = entry.getValue();
            }
        }

        // The packet always carries all nine positions, unused ones included, each tagged with its
        // grid index.
        List<JeiRecipeTransferPacket.IngredientSlot> networkSlots = new ArrayList<>(jeiSourceSlots.length);
        for (int i = 0; i < jeiSourceSlots.length; i++) {
            networkSlots.add(new JeiRecipeTransferPacket.IngredientSlot(i, jeiSourceSlots[i]));
        }

        // Without doTransfer the call is only a check, so nothing is sent; a null return lets JEI
        // allow the transfer.
        if (!doTransfer) {
            List<Integer> missingSlots = findMissingSlots(menu, jeiSourceSlots);
            if (!missingSlots.isEmpty()) {
                List<IRecipeSlotView> inputSlots = recipeSlots.getSlotViews(RecipeIngredientRole.INPUT);
                List<IRecipeSlotView> missingSlotViews = new ArrayList<>(missingSlots.size());
                List<Integer> jeiInputSlots = new ArrayList<>();
                // Missing grid indexes must become indexes into JEI's input views. With nine views
                // the two match one-to-one; otherwise the views are taken to follow the non-empty
                // grid slots in order. For example, a recipe using grid slots 1, 4 and 7 with
                // three views gives [1, 4, 7], so missing slot 4 maps to view 1.
                if (inputSlots.size() == 9) {
                    for (int i = 0; i < 9; i++) {
                        jeiInputSlots.add(i);
                    }
                } else {
                    for (int i = 0; i < jeiSourceSlots.length; i++) {
                        if (jeiSourceSlots[i] != Ingredient.f_43901_) {
                            jeiInputSlots.add(i);
                        }
                    }
                }
                // If the counts disagree, the mapping is discarded; no views are highlighted and
                // the plain tooltip error is returned instead.
                if (jeiInputSlots.size() != inputSlots.size()) {
                    jeiInputSlots.clear();
                }
                for (int slot : missingSlots) {
                    int inputIndex = jeiInputSlots.indexOf(slot);
                    if (inputIndex >= 0) {
                        missingSlotViews.add(inputSlots.get(inputIndex));
                    }
                }

                Component tooltip = Component.m_237115_("jei.tooltip.error.recipe.transfer.missing");
                return missingSlotViews.isEmpty()
                        ? jeiHelpers.createUserErrorWithTooltip(tooltip)
                        : jeiHelpers.createUserErrorForMissingSlots(tooltip, missingSlotViews);
            }
            return null;
        }

        // The server carries out the move; menu.f_38840_ is passed as the packet's first argument
        // alongside the slots.
        ModNetwork.CHANNEL.sendToServer(new JeiRecipeTransferPacket(menu.f_38840_, networkSlots));
        return null;
    }

    /**
     * Returns the grid indexes of recipe slots that cannot each be given their own item unit from
     * the menu's entries; an empty list means everything is covered.
     */
    private static List<Integer> findMissingSlots(TerminalMenu menu, Ingredient[] jeiSourceSlots) {
        List<NetworkStorage.Entry> entries = menu.getEntries();
        List<IngredientCandidates> candidates = new ArrayList<>(9);
        for (int jeiSlot = 0; jeiSlot < jeiSourceSlots.length; jeiSlot++) {
            Ingredient ingredient = jeiSourceSlots[jeiSlot];
            if (ingredient == Ingredient.f_43901_) {
                continue;
            }
            List<Integer> entryIndexes = new ArrayList<>();
            for (int entryIndex = 0; entryIndex < entries.size(); entryIndex++) {
                ItemStack stack = entries.get(entryIndex).stack();
                // Stacks for which m_41619_ is true never count as candidates, and candidate lists
                // keep entry order.
                if (!stack.m_41619_() && ingredient.test(stack)) {
                    entryIndexes.add(entryIndex);
                }
            }
            candidates.add(new IngredientCandidates(jeiSlot, entryIndexes));
        }

        // Slots with the fewest matching entries are placed first. From here on, a candidate index
        // means a position in this sorted list.
        candidates.sort(Comparator.comparingInt(candidate -> candidate.entryIndexes().size()));
        // matchedSlots[e] lists the candidate positions drawing on entry e; assignedEntries is
        // indexed by grid slot and holds -1 while a slot is unassigned.
        List<List<Integer>> matchedSlots = new ArrayList<>(entries.size());
        for (int i = 0; i < entries.size(); i++) {
            matchedSlots.add(new ArrayList<>());
        }
        int[] assignedEntries = new int[jeiSourceSlots.length];
        Arrays.fill(assignedEntries, -1);

        for (int candidateIndex = 0; candidateIndex < candidates.size(); candidateIndex++) {
            // Each top-level attempt gets a fresh visited set, so earlier failed searches do not
            // block later slots.
            assignIngredient(candidateIndex, candidates, entries, matchedSlots, assignedEntries, new HashSet<>());
        }

        // Missing slots come out in sorted-candidate order, not grid order.
        List<Integer> missingSlots = new ArrayList<>();
        for (IngredientCandidates candidate : candidates) {
            if (assignedEntries[candidate.slotIndex()] < 0) {
                missingSlots.add(candidate.slotIndex());
            }
        }
        return missingSlots;
    }

    // Augmenting-path matching: each entry can serve as many slots as its count allows,
    // and already assigned slots are moved to other entries to make room.
    private static boolean assignIngredient(
            int candidateIndex,
            List<IngredientCandidates> candidates,
            List<NetworkStorage.Entry> entries,
            List<List<Integer>> matchedSlots,
            int[] assignedEntries,
            Set<Integer> visitedEntries
    ) {
        IngredientCandidates candidate = candidates.get(candidateIndex);
        for (int entryIndex : candidate.entryIndexes()) {
            // Each entry is tried at most once per augmenting search, which keeps the recursion
            // finite.
            if (!visitedEntries.add(entryIndex)) {
                continue;
            }

            List<Integer> currentSlots = matchedSlots.get(entryIndex);
            // Capacity is the entry's count capped at the number of slots, so it fits an int. An
            // entry with count 64 and three slots gives capacity 3; with count 2 and three slots
            // needing it, one slot stays unassigned.
            int capacity = (int) Math.min(entries.get(entryIndex).count(), candidates.size());
            if (currentSlots.size() < capacity) {
                currentSlots.add(candidateIndex);
                assignedEntries[candidate.slotIndex()] = entryIndex;
                return true;
            }

            // The loop walks a copy because currentSlots changes inside it. Each current holder is
            // moved out, and if it finds room elsewhere the new candidate takes its place.
            for (int movedCandidateIndex : List.copyOf(currentSlots)) {
                IngredientCandidates movedCandidate = candidates.get(movedCandidateIndex);
                currentSlots.remove((Integer) movedCandidateIndex);
                assignedEntries[movedCandidate.slotIndex()] = -1;
                if (assignIngredient(movedCandidateIndex, candidates, entries, matchedSlots, assignedEntries, visitedEntries)) {
                    currentSlots.add(candidateIndex);
                    assignedEntries[candidate.slotIndex()] = entryIndex;
                    return true;
                }
                // The displacement failed, so the holder goes back to this entry; entries visited
                // in that branch stay excluded for the rest of this search.
                currentSlots.add(movedCandidateIndex);
                assignedEntries[movedCandidate.slotIndex()] = entryIndex;
            }
        }
        return false;
    }

    /**
     * Pairs a grid slot with the indexes of the entries that can fill it.
     */
    private record IngredientCandidates(int slotIndex, List<Integer> entryIndexes) {
    }
}
