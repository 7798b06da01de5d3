// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import java.util.function.IntFunction;

public record MenuType<T extends AbstractContainerMenu>(IntFunction<T> factory) {
}
