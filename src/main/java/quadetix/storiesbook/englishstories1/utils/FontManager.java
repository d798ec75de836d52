/*
 * Loads the reading fonts by settings index and keeps each one after its first load. A single
 * instance per process, built from the application context's assets, serves every caller.
 * getTypeface fills an index's slot in typefaces the first time that index is asked for.
 */
package quadetix.storiesbook.englishstories1.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * The reading fonts, by the index the settings store (SettingActivity's order): 0 is the default
 * face, the others come from assets/fonts and are each loaded once.
 */
public class FontManager {
    private static final String[] FONT_FILES = {
            null,
            "fonts/Didot.ttf",
            "fonts/Cookie-Regular.ttf",
            "fonts/Courgette-Regular.ttf",
            "fonts/F20-Mijas.ttf",
            "fonts/F27-Merge.ttf",
            "fonts/F28-Servetica.ttf",
            "fonts/Iciel-Alina.ttf",
            "fonts/Icielbambola.ttf",
            "fonts/Niconne-Regular.ttf",
            "fonts/Playball-Regular.ttf",
            "fonts/Rancho-Regular.ttf",
            "fonts/StardosStencil-Regular.ttf",
            "fonts/Tangerine-Regular.ttf"
    };

    private static FontManager instance;

    private final AssetManager assets;
    /**
     * This has the same length as FONT_FILES, so valid indexes are 0 to 13; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private final Typeface[] typefaces = new Typeface[FONT_FILES.length];

    private FontManager(Context context) {
        this.assets = context.getApplicationContext().getAssets();
        typefaces[0] = Typeface.DEFAULT;
    }

    public static synchronized FontManager getInstance(Context context) {
        if (instance == null) {
            instance = new FontManager(context);
        }
        return instance;
    }

    public synchronized Typeface getTypeface(int index) {
        if (typefaces[index] == null) {
            // createFromAsset throws if the file is missing from assets; the slot then stays null
            // and the next call tries again.
            typefaces[index] = Typeface.createFromAsset(assets, FONT_FILES[index]);
        }
        return typefaces[index];
    }
}
