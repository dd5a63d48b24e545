// Stand-in for the game's Click: a mouse click at a point in scaled GUI coordinates.
package net.minecraft;

public record class_11909(double x, double y) {
}
