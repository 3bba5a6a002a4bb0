// Stand-in for the host's API, which no registry here serves: only what this code calls.
package net.runelite.api.coords;

import net.runelite.api.WorldView;

public class LocalPoint {
  private final int x;
  private final int y;
  private final WorldView worldView;

  public LocalPoint(int x, int y, WorldView worldView) {
    this.x = x;
    this.y = y;
    this.worldView = worldView;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }
}
