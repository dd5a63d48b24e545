// Stand-in for the game's server, which ExampleMixin targets; nothing runs it here.
package net.minecraft.server;

public class MinecraftServer {
    public void method_3735() {
    }
}
