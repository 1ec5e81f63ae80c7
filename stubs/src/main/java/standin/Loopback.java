package standin;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for the game's network connection between the integrated server and its client, in one
 * process: payloads and menu opening data are encoded with their registered codecs into a buffer
 * and decoded on the other side. The launcher connects the client as one server player.
 */
public final class Loopback {
    /** The server the client is connected to. */
    public static MinecraftServer server;
    /** The server player the stand-in client plays as. */
    public static class_3222 serverPlayer;
    /** The stand-in client. */
    public static class_310 client;

    private Loopback() {
    }

    public static void connect(MinecraftServer server, class_3222 serverPlayer, class_310 client) {
        Loopback.server = server;
        Loopback.serverPlayer = serverPlayer;
        Loopback.client = client;
        serverPlayer.standinMenuOpened = (factory, menu) -> openMenu(serverPlayer, factory, menu);
    }

    public static boolean isConnected(class_3222 player) {
        return player != null && player == serverPlayer && client != null && client.field_1724 != null;
    }

    /** Writes the value with the codec and reads the copy back, as the other side would receive it. */
    public static <T> T copy(class_9139<? super class_9129, T> codec, T value) {
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, value);
        T read = codec.decode(buf);
        if (buf.readableBytes() != 0) {
            throw new IllegalStateException("Codec left " + buf.readableBytes() + " bytes unread for " + value);
        }
        return read;
    }

    /** A payload as it arrives: encoded and decoded with the codec registered for its type. */
    public static <T extends class_8710> T transfer(PayloadTypeRegistry<class_9129> registry, T payload) {
        @SuppressWarnings("unchecked")
        class_8710.class_9154<T> id = (class_8710.class_9154<T>) payload.method_56479();
        return copy(registry.codec(id), payload);
    }

    public static void deliverToClient(class_8710 payload) {
        class_310 c = client;
        ClientPlayNetworking.receive(payload, () -> c);
    }

    public static void deliverToServer(class_8710 payload) {
        if (serverPlayer == null) {
            throw new IllegalStateException("The stand-in client is not connected to a server");
        }
        MinecraftServer s = server;
        class_3222 player = serverPlayer;
        ServerPlayNetworking.receive(payload, new ServerPlayNetworking.Context() {
            public MinecraftServer server() {
                return s;
            }

            public class_3222 player() {
                return player;
            }
        });
    }

    /**
     * The client side of a server player opening a menu: builds the client's menu (with the opening
     * data of an extended menu type, sent through its codec), links the server menu to it for
     * syncing, sends the contents and shows the screen registered for the type.
     */
    public static void openMenu(class_3222 player, class_3908 factory, class_1703 serverMenu) {
        if (!isConnected(player)) {
            return;
        }
        class_746 clientPlayer = client.field_1724;
        class_3917<?> type = serverMenu.method_17358();
        class_1703 clientMenu;
        if (type instanceof ExtendedScreenHandlerType<?, ?> extended) {
            if (!(factory instanceof ExtendedScreenHandlerFactory<?> extendedFactory)) {
                throw new IllegalArgumentException("Extended menu type opened without an ExtendedScreenHandlerFactory");
            }
            clientMenu = createExtended(extended, serverMenu.field_7763, clientPlayer, extendedFactory.getScreenOpeningData(player));
        } else {
            clientMenu = type.create(serverMenu.field_7763, clientPlayer.method_31548());
        }
        serverMenu.standinClient = clientMenu;
        serverMenu.method_7623();
        if (!class_3929.open(client, clientMenu, factory.method_5476())) {
            clientPlayer.field_7512 = clientMenu;
        }
    }

    @SuppressWarnings("unchecked")
    private static <D> class_1703 createExtended(ExtendedScreenHandlerType<?, D> type, int syncId, class_746 player, Object data) {
        return type.create(syncId, player.method_31548(), copy(type.getPacketCodec(), (D) data));
    }

    /** A click on the client's open menu, run on the server's menu and synced back. */
    public static void clickSlot(int slotIndex, int button, class_1713 action) {
        class_1703 menu = serverPlayer.field_7512;
        if (menu == null) {
            return;
        }
        menu.method_7593(slotIndex, button, action, serverPlayer);
        menu.method_7623();
    }
}
