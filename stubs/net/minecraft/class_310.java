// Stand-in for the Minecraft client (MinecraftClient): the player and the connection, both null outside a world.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    private class_634 connection;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_634 method_1562() {
        return connection;
    }
}
