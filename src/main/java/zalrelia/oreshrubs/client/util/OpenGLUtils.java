/*
 * Turns a packed ARGB int into float color parts and sets the current OpenGL color from them.
 */
package zalrelia.oreshrubs.client.util;

import org.lwjgl.opengl.GL11;

public class OpenGLUtils {

	public static void setColorFromHexValue(int hexValue) {
		float values[] = convertHEXToRGBA(hexValue);
		GL11.glColor4f(values[0], values[1], values[2], values[3]);
	}

	public static float[] convertHEXToRGBA(int hexValue) {
		// A zero top byte counts as opaque. For example, 0x80FF0000 gives alpha 128/255.
		float alpha = (hexValue >>> 24) > 0 ? ((hexValue >> 24) & 255) / 255f : 1.0f;
		// Each channel is shifted down, masked to 0–255, and divided by 255, so 0xFF gives 1.0.
		float red = ((hexValue >> 16) & 255) / 255f;
		float green = ((hexValue >> 8) & 255) / 255f;
		float blue = (hexValue & 255) / 255f;
		return new float[] { red, green, blue, alpha };
	}
}
