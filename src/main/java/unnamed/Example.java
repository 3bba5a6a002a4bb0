/*
 * Runs the client from the command line. It points every cache at one folder and creates the
 * client with a callback that prints each created graphics object. It then prints each listed
 * item, steps one graphic through five cycles, printing its frame and model, and finishes it.
 */
package unnamed;

import java.io.File;
import net.runelite.api.GraphicsObject;
import net.runelite.api.events.GraphicsObjectCreated;

/**
 * Does the host's part: points the caches at a folder, creates the client with callbacks that
 * print each event, then loads items and runs one graphics object.
 */
public final class Example {
  public static void main(final String[] args) {
    // Needs a cache folder, a graphic id and at least one item id; otherwise it exits with status
    // 2.
    if (args.length < 3) {
      System.err.println("usage: Example <cache-dir> <graphic-id> <item-id>...");
      System.exit(2);
    }
    final File directory = new File(args[0]);
    CacheStore.directory = directory;
    CacheStore.initialized = true;
    // One cache backs items, sequences and graphics, so all three read the same folder.
    final ResourceCache cache = new ResourceCache(directory);
    ItemDefinition.resourceCache = cache;
    Sequence.resourceCache = cache;
    GraphicsDefinition.resourceCache = cache;
    // Creating a graphics object posts its created event through these callbacks, so this comes
    // before the graphic below.
    ClientAccess.clientInstance = new client(event -> {
      final GraphicsObject object = ((GraphicsObjectCreated) event).getGraphicsObject();
      System.out.println("created graphic " + object.getId() + " at " + object.getLocation().getX() + "," + object.getLocation().getY() + ", start cycle " + object.getStartCycle());
    });
    for (int i = 2; i < args.length; i++) {
      final ItemDefinition item = ItemDefinition.load(Integer.parseInt(args[i]));
      System.out.println("item " + args[i] + ": name " + item.getName() + ", count " + item.getCount() + ", special " + item.isSpecial());
    }
    final GraphicsObjectImpl graphic = new GraphicsObjectImpl(new WorldView(), Integer.parseInt(args[1]), 0, 64, 64, 0, 10, 5);
    for (int cycle = 1; cycle <= 5; cycle++) {
      graphic.stepFrame(1);
      final Model model = graphic.getModel();
      System.out.println("cycle " + cycle + ": frame " + graphic.getAnimationFrame() + ", model " + (model == null ? "none" : "posed at frame " + model.frame));
    }
    graphic.setFinished(true);
    System.out.println("finished: " + graphic.finished());
  }
}
