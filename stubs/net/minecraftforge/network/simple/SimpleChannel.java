// Stand-in for Forge: the server is in this process.
package net.minecraftforge.network.simple;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private Consumer<Object> server;
    public Player sender;

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // Replaces any earlier handler and ignores the index; Forge keeps one per index.
        server = message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            handler.accept(decoder.apply(buf), () -> new NetworkEvent.Context(sender));
        };
    }

    public void sendToServer(Object message) {
        server.accept(message);
    }
}
