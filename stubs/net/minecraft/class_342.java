// Stand-in for the game's TextFieldWidget: holds typed text and shows it, or its placeholder
// when empty.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";
    private class_2561 placeholder;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height);
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public String method_1882() {
        return text;
    }

    /**
     * Text is kept whole here, whereas the game's field cuts text past its maximum length.
     */
    public void method_1852(String text) {
        this.text = text;
    }

    @Override
    void render(class_332 context, class_327 renderer) {
        if (!text.isEmpty()) {
            context.method_51433(renderer, text, x + 4, y + 6, 0xFFE0E0E0, true);
        } else if (placeholder != null) {
            context.method_51439(renderer, placeholder, x + 4, y + 6, 0xFF707070, true);
        }
    }
}
