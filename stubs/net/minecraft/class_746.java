// Stand-in for Minecraft's client player: its chat is standard output.
package net.minecraft;

public class class_746 {

    /**
     * Ignores overlay, which the game shows above the hotbar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println(message.text());
    }
}
