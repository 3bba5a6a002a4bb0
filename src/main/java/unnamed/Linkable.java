package unnamed;

/**
 * Base of what the caches hold.
 */
abstract class Linkable {
}
