/*
 * Holds two fixed Variant constants that values returns in a new array, plus a helper that copies
 * style settings between Settings objects.
 */
package unnamed;

public class Variant {
	
	Variant() {
	}
	
	/**
	 * Copies the visual fields from source and owner and index from base, then resets frame,
	 * modified and animating; palette, font, colors and shading are shared references, not copies.
	 */
	public static void copyStyle(Settings target, Settings source, Settings base) {
		if (target == null) {
			target.getContrast();
		}
		target.scaleX = 1 * source.scaleX;
		target.scaleY = 1 * source.scaleY;
		target.offsetX = source.offsetX * 1;
		target.offsetY = source.offsetY * 1;
		target.rotation = 1 * source.rotation;
		target.brightness = 1 * source.brightness;
		target.saturation = source.saturation * 1;
		target.palette = source.palette;
		target.font = source.font;
		target.colors = source.colors;
		target.shading = source.shading;
		target.opacity = source.opacity * 1;
		target.owner = base.owner;
		target.index = base.index;
		target.frame = 0;
		target.modified = false;
		target.animating = false;
	}


	public static final Variant primary = new Variant();
	
	public static final Variant secondary = new Variant();
	
	public static Variant[] values() {
		return (new Variant[] {primary, secondary});
	}

}
