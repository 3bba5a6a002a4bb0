// Stand-in for the host's API, which no registry here serves: only what this code calls.
package net.runelite.api.events;

import net.runelite.api.GraphicsObject;

public class GraphicsObjectCreated {
  private final GraphicsObject graphicsObject;

  public GraphicsObjectCreated(GraphicsObject graphicsObject) {
    this.graphicsObject = graphicsObject;
  }

  public GraphicsObject getGraphicsObject() {
    return graphicsObject;
  }
}
