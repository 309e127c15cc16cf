/*
 * Client entry point that loads PlayerStorage before the tracker starts updating it and the
 * command registers.
 */
package com.cylelor.playerinfo;

import net.fabricmc.api.ClientModInitializer;

public class PlayerInfoMod implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        PlayerStorage.load();
        PlayerTracker.init();
        PlayerInfoCommand.register();

        System.out.println("Player Info Mod loaded!");
    }
}
