package unnamed;

/**
 * Appearance and state of a styled element.
 */
class Settings {

	int scaleX, scaleY, offsetX, offsetY, rotation, brightness, saturation, opacity, frame, index, contrast;

	int[] palette, colors, shading;

	String font;

	Object owner;

	boolean modified, animating;

	int getContrast() {
		return contrast;
	}
}
