/*
 * Command-line step that converts each AAR path given into androidx form with Jetifier. It writes
 * the converted archive beside the input and then renames it over the input, so a finished run
 * leaves only the converted files.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/** Rewrites each AAR given (android.support -> androidx) in place, with Jetifier's default config. */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String path : args) {
            File aar = new File(path);
            // The output is written beside the input, as "lib.aar.tmp" for "lib.aar".
            File tmp = new File(path + ".tmp");
            processor.transform2(Collections.singleton(new FileMapping(aar, tmp)), true, false);
            // A failed rename throws at once, so the paths after it are not processed.
            if (!tmp.renameTo(aar)) {
                throw new IllegalStateException("cannot replace " + aar);
            }
        }
    }
}
