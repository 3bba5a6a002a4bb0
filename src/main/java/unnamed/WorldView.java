package unnamed;

/**
 * The world view an object belongs to.
 */
final class WorldView implements net.runelite.api.WorldView {
}
