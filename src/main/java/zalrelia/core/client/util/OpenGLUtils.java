package zalrelia.core.client.util;

import org.lwjgl.opengl.GL11;

public class OpenGLUtils
{
    /**Takes a hex color value and set the respective opengl color.*/
    public static void setColorFromHexValue(int value)
    {
        float[] rgba = convertHEXToRGBA(value);
        GL11.glColor4f(rgba[0], rgba[1], rgba[2], rgba[3]);
    }
    
    /**Takes a hex color value and converts it to a rgba float array.*/
    public static float[] convertHEXToRGBA(int value)
    {
        // Alpha is used only when the top byte is not 0. For example, 0x7F336699 gives alpha
        // 127/255, while a top byte of 0 gives 1.
        float a = ((value >>> 24) > 0) ? (((value >> 24) & 0xFF) / 255F) : 1F,
              r = ((value >> 16) & 0xFF) / 255F,
              g = ((value >> 8) & 0xFF) / 255F,
              b = (value & 0xFF) / 255F;
        
        return new float[] {r, g, b, a};
    }
}
