// Stand-in for Minecraft's tab-list entry (PlayerListEntry): the profile of one player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_640(GameProfile method_2966) {
}
