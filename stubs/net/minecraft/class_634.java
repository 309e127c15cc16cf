// Stand-in for Minecraft's connection to a server (ClientPlayNetworkHandler): its tab list.
package net.minecraft;

import java.util.List;

public record class_634(List<class_640> method_2880) {
}
