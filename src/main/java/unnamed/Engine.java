package unnamed;

/**
 * The shared context frames are advanced in, opened on one world view and tile at a time.
 */
final class Engine {
  static Engine context = new Engine();

  WorldView worldView;
  int x;
  int y;
  boolean open;

  void begin(final WorldView worldView, final int x, final int y, final boolean flag, final int gate) {
    this.worldView = worldView;
    this.x = x;
    this.y = y;
    this.open = true;
  }

  void end(final int gate) {
    this.open = false;
  }
}
