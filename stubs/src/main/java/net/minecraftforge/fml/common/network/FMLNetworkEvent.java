// Stand-in for Forge's network events.
package net.minecraftforge.fml.common.network;

public class FMLNetworkEvent {
    public static class ClientDisconnectionFromServerEvent {}
}
