/*
 * Checks that copyStyle takes appearance values and the palette, color, shading and font
 * references from the source. It takes owner and index from the base and clears the target's frame
 * and flags. It also checks that Variant's values are primary then secondary.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class VariantTest {

	@Test
	public void copyStyleTakesAppearanceFromSourceAndOwnerFromBase() {
		Settings source = new Settings();
		source.scaleX = 1;
		source.scaleY = 2;
		source.offsetX = 3;
		source.offsetY = 4;
		source.rotation = 5;
		source.brightness = 6;
		source.saturation = 7;
		source.opacity = 8;
		source.palette = new int[1];
		source.colors = new int[2];
		source.shading = new int[3];
		source.font = "font";
		source.owner = "source";
		source.index = 9;
		Settings base = new Settings();
		// Base holds values unlike the source's, so each copied field shows which side it came
		// from.
		base.owner = "base";
		base.index = 10;
		Settings target = new Settings();
		target.frame = 11;
		target.modified = true;
		target.animating = true;
		Variant.copyStyle(target, source, base);
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 10, 0}, new int[] {target.scaleX, target.scaleY,
				target.offsetX, target.offsetY, target.rotation, target.brightness, target.saturation, target.opacity,
				target.index, target.frame});
		// assertSame shows the arrays and font are shared references, not copies.
		assertSame(source.palette, target.palette);
		assertSame(source.colors, target.colors);
		assertSame(source.shading, target.shading);
		assertSame(source.font, target.font);
		assertSame(base.owner, target.owner);
		assertFalse(target.modified || target.animating);
		assertArrayEquals(new Variant[] {Variant.primary, Variant.secondary}, Variant.values());
	}
}
