// Stand-in for the game's ClientPlayerEntity: prints the messages it is shown. The action bar
// renders the text's formatting codes as colours, so they are left out here.
package net.minecraft;

public class class_746 {
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString().replaceAll("§.", ""));
    }
}
