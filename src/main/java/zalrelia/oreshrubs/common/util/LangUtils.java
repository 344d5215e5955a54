package zalrelia.oreshrubs.common.util;

import net.minecraft.util.text.translation.I18n;

public class LangUtils
{
    /**
     * Translates the given key into the current language.
     */
    public static String translate(String toTranslate)
    {
       // The key is passed as given, with no formatting arguments applied.
       return I18n.func_74838_a(toTranslate);
    }
}
