// Stand-in for the game's TextRenderer: the draw context prints text itself, so this holds nothing.
package net.minecraft;

public class class_327 {
}
