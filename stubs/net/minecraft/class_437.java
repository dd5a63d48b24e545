// Stand-in for the game's Screen: keeps its widgets, draws them, and hands a click to the widget
// under it, which then has the focus.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    public class_327 field_22793;
    private final List<class_339> widgets = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    void init(int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = new class_327();
        widgets.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : widgets) widget.render(context, field_22793);
    }

    /**
     * Draws no background, unlike the game's Screen, which darkens or blurs it.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_339 widget : widgets) {
            if (widget.contains(click.x(), click.y())) {
                focused = widget;
                widget.onClick();
                return true;
            }
        }
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    /** Types the text into the focused text field, if one has the focus. */
    void type(String text) {
        if (focused instanceof class_342 field) field.method_1852(field.method_1882() + text);
    }
}
