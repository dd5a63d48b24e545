// Stand-in for the game's ButtonWidget: shows its label centred and runs its action when clicked.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_2561 label;
    private final PressAction onPress;

    private class_4185(class_2561 label, PressAction onPress, int x, int y, int width, int height) {
        super(x, y, width, height);
        this.label = label;
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 label, PressAction onPress) {
        return new Builder(label, onPress);
    }

    @Override
    void onClick() {
        onPress.onPress(this);
    }

    @Override
    void render(class_332 context, class_327 renderer) {
        // Only the label is drawn; the game also draws a button background.
        context.method_27534(renderer, label, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    public interface PressAction {
        void onPress(class_4185 button);
    }

    public static class Builder {
        private final class_2561 label;
        private final PressAction onPress;
        /**
         * Start at zero, unlike the game's builder, which defaults to 150 by 20.
         */
        private int x, y, width, height;

        private Builder(class_2561 label, PressAction onPress) {
            this.label = label;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(label, onPress, x, y, width, height);
        }
    }
}
