// Stand-in for the game's DrawContext: prints each text drawn as one line "X,Y TEXT" with the
// plain string; fills draw nothing.
package net.minecraft;

public class class_332 {
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_51433(renderer, text.getString(), centerX, y, color, true);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        System.out.println(x + "," + y + " " + text);
    }
}
